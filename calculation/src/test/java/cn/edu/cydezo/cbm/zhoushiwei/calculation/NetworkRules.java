/*
 * Builds per-leg flows from the output workbook and folds them into per-node inflow minus outflow,
 * using the input's connection sheet. It then compares each row against the output node sheet with
 * JUnit assertions.
 */
package cn.edu.cydezo.cbm.zhoushiwei.calculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Checks a result workbook against its input: node flows balance, given pressures are kept, wells and
 * sources carry negative flow and delivery points positive.
 */
public class NetworkRules {
    private static double number(Sheet sheet, int column, int row) {
        return ((NumberCell) sheet.getCell(column, row)).getValue();
    }

    public static void check(String input, String output) throws Exception {
        Workbook in = Workbook.getWorkbook(new File(input));
        Workbook out = Workbook.getWorkbook(new File(output));

        //管段名（管道）或设施名（其余）对应的流量
        Map<String, Double> legFlow = new HashMap<>();
        for (String name : new String[]{"管道数据", "阀数据", "过滤器数据", "离心压缩机数据", "往复式压缩机数据"}) {
            Sheet sheet = out.getSheet(name);
            for (int r = 1; r < sheet.getRows(); r++) {
                // Column 1 is the name and column 2 the flow, as in the Name headers.
                legFlow.put(sheet.getCell(1, r).getContents(), number(sheet, 2, r));
            }
        }
        Map<String, Double> balance = new HashMap<>();
        Sheet legs = in.getSheet("管段连接");
        for (int r = 1; r < legs.getRows(); r++) {
            // Pipes are keyed by their leg name in column 1, and other legs by the facility name
            // in column 12.
            String key = legs.getCell(2, r).getContents().equals("Pipe") ? legs.getCell(1, r).getContents()
                    : legs.getCell(12, r).getContents();
            double q = legFlow.get(key);
            // As in Simulator.residual, the node in column 4 gains q and the node in column 3
            // loses it. A key absent from legFlow makes the unboxing throw NullPointerException.
            balance.merge(legs.getCell(4, r).getContents(), q, Double::sum);
            balance.merge(legs.getCell(3, r).getContents(), -q, Double::sum);
        }

        Sheet given = in.getSheet("节点数据");
        Sheet nodes = out.getSheet("节点数据");
        // Rows are matched by position, so both node sheets must list the nodes in the same order.
        assertEquals(given.getRows(), nodes.getRows());
        for (int r = 1; r < nodes.getRows(); r++) {
            String name = nodes.getCell(1, r).getContents();
            double flow = number(nodes, 3, r);
            // Nodes that no leg touches are expected to have zero flow.
            assertEquals(name, flow, balance.getOrDefault(name, 0.0), 0.01);
            if (given.getCell(10, r).getContents().equals("Pressure")) {
                assertEquals(name, number(given, 8, r), number(nodes, 2, r), 1e-12);
            }
            String kind = given.getCell(2, r).getContents();
            if (kind.equals("气井") || kind.equals("气源")) assertTrue(name, flow < 0);
            if (kind.equals("分输点")) assertTrue(name, flow > 0);
        }
    }
}
