/*
 * Runs the Simulator for the given algorithm ID on the inherited Excel input and output paths,
 * then reports success and returns null.
 */
package cn.edu.cydezo.cbm.simulation;

import cn.edu.cydezo.algjarexcel.AlgorithmPlugTools;
import cn.edu.cydezo.cbm.zhoushiwei.calculation.Simulator;

public class Test extends AlgorithmPlugTools {
    AlgorithmPlugTools tools;
     public String startCalc(int algID) {

        String fileInput=getExcelInputPath();
        String fileOutput=getExcelOutputPath();
        Simulator simulator=new Simulator();
        simulator.simulate(algID,fileInput,fileOutput);

        // Reached only if simulate returns without throwing.
        endsWithSuccess("成功运行");
        return null;
    }

}
