/*
 * Header rows for the output sheets, shaped for JXL.writeHead, which writes head[i] into column i
 * of row 0. Column positions matter: NetworkRules reads the name and flow from columns 1 and 2 of
 * leg sheets, and pressure and flow from columns 2 and 3 of the node sheet.
 */
package cn.edu.cydezo.cbm.zhoushiwei.data;

/**
 * 输出工作簿各sheet的表头
 */
public interface Name {
    /**
     * Interface fields are implicitly public static final, but the arrays themselves stay mutable.
     */
    String[] singlePhaseNodeSheetHead = {"序号", "节点名称", "压力(MPa)", "流量(m³/d)", "温度(℃)"};
    String[] therPipeSheetHead = {"序号", "管道名称", "流量(m³/d)", "起点压力(MPa)", "终点压力(MPa)", "起点温度(℃)",
            "终点温度(℃)", "凝析液量(m³/d)"};
    String[] wellSheetHead = {"序号", "气井名称", "压力(MPa)", "流量(m³/d)", "温度(℃)"};
    String[] supplySheetHead = {"序号", "气源名称", "压力(MPa)", "流量(m³/d)", "温度(℃)"};
    String[] delivSheetHead = {"序号", "分输点名称", "压力(MPa)", "流量(m³/d)", "温度(℃)"};
    String[] centCompressorSheetHead = {"序号", "离心压缩机名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)"};
    String[] reciCompressorSheetHead = {"序号", "往复式压缩机名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)"};
    String[] JQZYZSheetHead = {"序号", "集气增压站名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)"};
    String[] ZDZYDSheetHead = {"序号", "主动增压点名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)"};
    String[] ZYCLCSheetHead = {"序号", "中央处理厂名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)"};
    String[] valveSheetHead = {"序号", "阀名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)", "入口温度(℃)", "出口温度(℃)"};
    String[] filterSheetHead = {"序号", "过滤器名称", "流量(m³/d)", "入口压力(MPa)", "出口压力(MPa)", "入口温度(℃)",
            "出口温度(℃)"};
}
