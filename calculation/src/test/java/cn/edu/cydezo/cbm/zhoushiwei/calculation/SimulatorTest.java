/*
 * Runs the Test plug-in end to end on the sample network. One test checks the written results with
 * NetworkRules. The other runs on a copy missing a centrifugal compressor row and checks the error
 * printed through RunInfo.
 */
package cn.edu.cydezo.cbm.zhoushiwei.calculation;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import cn.edu.cydezo.algjarexcel.RunInfo;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

public class SimulatorTest {
    private static final String SAMPLE = "../examples/network.xls";

    @org.junit.Test
    public void plugInSolvesTheSampleNetwork() throws Exception {
        String output = File.createTempFile("network", ".xls").getPath();
        Test plugIn = new Test();
        plugIn.injectInfo(new RunInfo(SAMPLE, output));
        // startCalc catches failures and only reports them, so it is NetworkRules.check, reading
        // the output, that makes a bad run fail this test.
        plugIn.startCalc(1);
        NetworkRules.check(SAMPLE, output);
    }

    @org.junit.Test
    public void missingCentrifugalCompressorEndsWithError() throws Exception {
        String input = File.createTempFile("missing", ".xls").getPath();
        WritableWorkbook book = Workbook.createWorkbook(new File(input), Workbook.getWorkbook(new File(SAMPLE)));
        // removeRow is zero-based, so with the header in row 0 this drops the second data row.
        book.getSheet("离心压缩机数据").removeRow(2);
        book.write();
        book.close();

        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // RunInfo prints to System.out, so the output is captured here and restored in finally.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            Test plugIn = new Test();
            plugIn.injectInfo(new RunInfo(input, File.createTempFile("missing", ".xls").getPath()));
            plugIn.startCalc(1);
        } finally {
            System.setOut(console);
        }
        String messages = log.toString("UTF-8");
        assertTrue(messages, messages.contains("[error] java.lang.RuntimeException: 离心压缩机离心机2不存在.") && !messages.contains("[success]"));
    }
}
