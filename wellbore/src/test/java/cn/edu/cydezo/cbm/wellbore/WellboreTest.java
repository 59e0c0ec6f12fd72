/*
 * Runs the wellbore plug-in on the sample workbook while capturing console output, and expects a
 * success message with no error. Each result row is compared with an approximate static gas
 * column. Shut-in wells must match it within 0.5%, and flowing wells must lie above it.
 */
package cn.edu.cydezo.cbm.wellbore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import cn.edu.cydezo.algjarexcel.RunInfo;
import cn.edu.cydezo.cbm.zhoushiwei.data.JXLThermal;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Gas;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

public class WellboreTest {
    private static final String SAMPLE = "../examples/wellbore.xls";

    /**
     * Unlike the solver's text parsing, this casts to NumberCell, so a non-numeric cell fails with
     * ClassCastException.
     */
    private static double number(Sheet sheet, int column, int row) {
        return ((NumberCell) sheet.getCell(column, row)).getValue();
    }

    @org.junit.Test
    public void shutInWellGivesTheStaticColumnAndFlowingWellsLieAbove() throws Exception {
        String output = File.createTempFile("wellbore", ".xls").getPath();
        Test plugIn = new Test();
        plugIn.injectInfo(new RunInfo(SAMPLE, output));
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            plugIn.startCalc(1);
        } finally {
            // Restoring stdout in finally keeps a failing run from leaving the stream redirected.
            System.setOut(console);
        }
        String messages = log.toString("UTF-8");
        assertTrue(messages, messages.contains("[success]") && !messages.contains("[error]"));

        Workbook input = Workbook.getWorkbook(new File(SAMPLE));
        JXLThermal fluid = new JXLThermal();
        fluid.readFluidSheet(input.getSheet("流体参数"));
        Gas gas = fluid.getGas();
        Sheet wells = input.getSheet("井筒数据");
        Sheet result = Workbook.getWorkbook(new File(output)).getSheet("井底压力");
        // One header row plus one result row per well.
        assertEquals(wells.getRows(), result.getRows());
        for (int r = 1; r < wells.getRows(); r++) {
            double depth = number(wells, 2, r);
            double pwh = number(wells, 5, r);
            double T = (number(wells, 6, r) + number(wells, 7, r)) / 2;
            double pbh = number(result, 4, r);
            double pm = 2.0 / 3 * (pbh + pwh * pwh / (pbh + pwh));
            // Coefficient from gravity, relative density, and Z at the mean pressure and the
            // average of the two temperature columns.
            double a = 2 * 9.81 * gas.getRelativeDensity() / (gas.getZ(pm, T) * 287.1 * T);
            // For example, a·depth = 0.1 gives pbh ≈ 1.049·pwh.
            double staticColumn = pwh * Math.sqrt(1 + a * depth);
            if (number(wells, 8, r) == 0) {
                assertEquals(staticColumn, pbh, 0.005 * staticColumn);
            } else {
                // A flowing well also needs pressure to overcome friction, so it must exceed the
                // static value.
                assertTrue(pbh > staticColumn);
            }
        }
    }
}
