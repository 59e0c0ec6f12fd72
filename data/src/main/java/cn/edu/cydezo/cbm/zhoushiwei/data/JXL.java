/*
 * Abstract holder for one network's node, leg and composition data and its result reminders.
 * Subclasses implement readExcel and writeExcel. writeHead puts a header in row 0, and writeCell
 * adds the given cells. The getters hand out the arrays themselves, not copies, so a caller such
 * as Simulator that edits them changes this object's state.
 */
package cn.edu.cydezo.cbm.zhoushiwei.data;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

/**
 * 管网数据的读写基类：保存从输入工作簿读出的节点、管段数据和计算结果，并提供写表头、写单元格的方法
 */
public abstract class JXL {
    protected double[] component;           //25种组分的摩尔百分数
    //节点数据，下标为数据行号减1
    protected double[] elevation;
    /**
     * A zero means the node has no supply temperature. Simulator holds nodes with a nonzero value
     * fixed and uses their average as the starting value for the rest.
     */
    protected double[] supplyTemperature;
    protected double[] nodeTemperature;
    protected double[] parameters;          //[0, n)为压力，[n, 2n)为流量
    /**
     * Holds one entry per node: an index into parameters naming the value solved for there. An
     * index below n means pressure; otherwise it means flow.
     */
    protected int[] indexOfUnknown;
    protected String[] nodeNames;
    protected String[] belongsTo;
    protected String[] mode;
    //管段数据
    protected double[] innerDiameter;
    protected double[] pipeLength;
    protected double[] thickness;
    protected double[] absoRoughness;
    protected double[] ambiTemperature;
    protected double[] heatTransfer;
    protected double[] pipeCondensate;
    protected int[][] C;                    //入口、出口节点序号（从1起算）
    protected String[] type;
    protected String[] facilityNames;
    protected String[] pipeNames;
    //提示信息
    protected String JQZYZReminder;
    protected String ZDZYDReminder;
    protected String ZYCLCReminder;
    protected String filterReminder;

    public abstract void readExcel(String fileInput) throws Exception;

    public abstract void writeExcel(String fileOutput) throws Exception;

    public void writeHead(String[] head, WritableSheet sheet) throws WriteException {
        for (int i = 0; i < head.length; i++) {
            sheet.addCell(new Label(i, 0, head[i]));
        }
    }

    public void writeCell(WritableSheet sheet, WritableCell... cells) throws WriteException {
        for (WritableCell cell : cells) {
            sheet.addCell(cell);
        }
    }

    public double[] getSupplyTemperature() {
        return supplyTemperature;
    }

    public double[] getNodeTemperature() {
        return nodeTemperature;
    }

    public double[] getParameters() {
        return parameters;
    }

    public int[] getIndexOfUnknown() {
        return indexOfUnknown;
    }

    public String getJQZYZReminder() {
        return JQZYZReminder;
    }

    public String getZDZYDReminder() {
        return ZDZYDReminder;
    }

    public String getZYCLCReminder() {
        return ZYCLCReminder;
    }

    public String getFilterReminder() {
        return filterReminder;
    }
}
