package cn.edu.cydezo.cbm.wellbore;

import cn.edu.cydezo.algjarexcel.AlgorithmPlugTools;

public class Test extends AlgorithmPlugTools {

    /**
     * Plug-in entry point; the Excel input and output paths come from the base class.
     */
    @Override
    public String startCalc() {
        String fileInput = this.getExcelInputPath();
        String fileOutput = this.getExcelOutputPath();

        WellboreCalculation wellbore = new WellboreCalculation();
        // Runs before any status message below is sent.
        wellbore.getBottomholePressure(fileInput,fileOutput);

        this.outputInfo("正在运行，已计算50%");//输出计算过程信息比如运行到那一步骤
        this.endsWithError("运行中断，参数输入有误");//遇到问题结束并输出结果
        this.endsWithSuccess("成功运行");//成功结束并输出结果
        return null;
    }
}
