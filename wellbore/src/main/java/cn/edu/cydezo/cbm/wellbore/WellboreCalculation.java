/*
 * Solves for each well's bottomhole pressure from a workbook. Gas properties come from the fluid
 * sheet. For each row of the well sheet, the tubing is modelled as a PipeGas, and the inlet
 * pressure is bisected until calculateFlow matches the stated rate. The bottomhole pressures are
 * written next to each well's name, wellhead pressure and rate.
 */
package cn.edu.cydezo.cbm.wellbore;

import cn.edu.cydezo.cbm.zhoushiwei.data.JXLThermal;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactorColebrook;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Gas;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.PipeGas;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 由井口压力、井口和井底温度、油管和产气量计算气井井底压力：油管看作从井底到井口的竖直管道，
 * 用二分法求流量等于产气量时的入口压力
 */
public class WellboreCalculation {

    /**
     * Every failure, including parse errors from number, is rethrown as a RuntimeException, which
     * is what the plug-in's startCalc catches.
     */
    public void getBottomholePressure(String fileInput, String fileOutput) {
        try {
            Workbook book = Workbook.getWorkbook(new File(fileInput));
            try {
                JXLThermal jxl = new JXLThermal();
                jxl.readFluidSheet(book.getSheet("流体参数"));
                Gas gas = jxl.getGas();
                Sheet wellSheet = book.getSheet("井筒数据");

                WritableWorkbook result = Workbook.createWorkbook(new File(fileOutput));
                try {
                    WritableSheet sheet = result.createSheet("井底压力", 0);
                    jxl.writeHead(new String[]{"序号", "井名", "井口压力(MPa)", "产气量(m³/d)", "井底压力(MPa)"}, sheet);
                    // Row 0 is the header. Output row i mirrors input row i.
                    for (int i = 1; i < wellSheet.getRows(); i++) {
                        double depth = number(wellSheet, 2, i);
                        double diameter = number(wellSheet, 3, i);
                        double roughness = number(wellSheet, 4, i);
                        double wellheadPressure = number(wellSheet, 5, i);
                        // Times 1e-6, the rate is in the million-per-day unit that calculateFlow
                        // returns.
                        double rate = number(wellSheet, 8, i);
                        PipeGas tubing = new PipeGas(1, 2, depth, diameter, 0, roughness, -depth, 0, number(wellSheet, 7, i),
                                number(wellSheet, 6, i), 0, 0, gas, new FrictionFactorColebrook(diameter, roughness));

                        //二分法：井口压力下流量为负（气柱重量），上限加倍直到流量超过产气量
                        double low = wellheadPressure;
                        // The doubling loop does not end until flow at high reaches the target.
                        // For example, pwh = 5 tries 10, then 20, and so on.
                        double high = 2 * wellheadPressure;
                        while (tubing.calculateFlow(high, wellheadPressure) < rate * 1e-6) high *= 2;
                        // Invariant: flow(low) < target ≤ flow(high). The loop stops when the
                        // bracket is narrower than 1e-10 of high. With a rate of 0 this converges
                        // on the zero-flow pressure.
                        while (high - low > 1e-10 * high) {
                            double p = (low + high) / 2;
                            if (tubing.calculateFlow(p, wellheadPressure) < rate * 1e-6) low = p;
                            else high = p;
                        }
                        jxl.writeCell(sheet, new Number(0, i, i), new Label(1, i, wellSheet.getCell(1, i).getContents()),
                                new Number(2, i, wellheadPressure), new Number(3, i, rate), new Number(4, i, (low + high) / 2));
                    }
                    // The workbook must be written before the finally block closes it.
                    result.write();
                } finally {
                    result.close();
                }
            } finally {
                book.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Reads the cell's text, so a blank or non-numeric cell throws NumberFormatException.
     */
    private static double number(Sheet sheet, int column, int row) {
        return Double.parseDouble(sheet.getCell(column, row).getContents());
    }
}
