/*
 * Reads the sample network, then sets node pressures and flows directly through the
 * package-visible fields to drive the checks in writeExcel.
 */
package cn.edu.cydezo.cbm.zhoushiwei.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class JXLThermalTest {
    private JXLThermal jxl;
    private int n;
    private String output;

    private int node(String name) {
        for (int i = 0; i < n; i++) {
            // Linear search by name; an unknown name throws IllegalArgumentException.
            if (jxl.nodeNames[i].equals(name)) return i;
        }
        throw new IllegalArgumentException(name);
    }

    //读入样例管网，并给定压力节点（气源、分输点）符合符号规则的流量
    @Before
    public void readSample() throws Exception {
        jxl = new JXLThermal();
        jxl.readExcel("../examples/network.xls");
        n = jxl.nodeNames.length;
        // Given-pressure nodes get flows with the signs NetworkRules also asserts: negative for
        // the source S1 and positive for the delivery point D1.
        jxl.parameters[node("S1") + n] = -0.2;
        jxl.parameters[node("D1") + n] = 0.45;
        output = File.createTempFile("network", ".xls").getPath();
    }

    @Test
    public void wellWithNonNegativeFlowStopsTheWrite() throws Exception {
        // A well needs negative flow, so zero makes writeExcel reject the input.
        jxl.parameters[node("W1") + n] = 0;
        try {
            jxl.writeExcel(output);
            fail();
        } catch (Exception e) {
            assertEquals("计算条件输入有误，请检查.", e.getMessage());
        }
    }

    @Test
    public void reversedCompressorAndFilterSetTheirReminders() throws Exception {
        //离心机1 (JQZYZ1) 从N2到N3，过滤器1从N1到N2
        jxl.parameters[node("N1")] = jxl.parameters[node("N2")] + 0.1;
        jxl.writeExcel(output);
        assertEquals("OK", jxl.JQZYZReminder);
        assertEquals("OK", jxl.filterReminder);

        // N2 now sits 1 above N3 and N1 sits 1 below N2, so both the compressor and the filter see
        // pressure falling against their assumed direction.
        jxl.parameters[node("N2")] = jxl.parameters[node("N3")] + 1;
        jxl.parameters[node("N1")] = jxl.parameters[node("N2")] - 1;
        jxl.writeExcel(output);
        assertEquals("集气增压站内压缩机的方向与假设方向相反", jxl.JQZYZReminder);
        assertEquals("OK", jxl.ZDZYDReminder);
        assertEquals("OK", jxl.ZYCLCReminder);
        assertEquals("过滤器的方向与假设方向相反", jxl.filterReminder);
    }
}
