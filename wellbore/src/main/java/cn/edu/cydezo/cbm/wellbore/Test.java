/*
 * Computes bottomhole pressure from the plugin's Excel input into its Excel output, reporting
 * failure on any runtime exception and otherwise progress and success.
 */
package cn.edu.cydezo.cbm.wellbore;

import cn.edu.cydezo.algjarexcel.AlgorithmPlugTools;

public class Test extends AlgorithmPlugTools {

    @Override
    public String startCalc(int algID) {
        String fileInput = getExcelInputPath();
        String fileOutput = getExcelOutputPath();

        WellboreCalculation wellboreCalculation = new WellboreCalculation();
        try {
            wellboreCalculation.getBottomholePressure(fileInput, fileOutput);
        } catch (RuntimeException e) {
            //输出错误信息
            endsWithError("运行中断，参数输入有误");//遇到问题结束并输出结果
            // Returning here skips the progress and success messages.
            return null;
        }

        //输出算法运行进度
        outputInfo("开始运行算法" + algID + "，已计算50%");
        outputInfo("正在运行，已计算50%");//输出计算过程信息比如运行到那一步骤

        //输出已经成功运行
        endsWithSuccess("成功运行");//成功结束并输出结果

        // Results travel through the output file and messages, so the returned string is null.
        return null;
    }
}
