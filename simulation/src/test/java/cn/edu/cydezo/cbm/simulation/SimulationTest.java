/*
 * Runs the simulation plug-in with algorithm 1 on the sample network into a temporary workbook,
 * then passes the input and output paths to NetworkRules.check.
 */
package cn.edu.cydezo.cbm.simulation;

import java.io.File;

import cn.edu.cydezo.algjarexcel.RunInfo;
import cn.edu.cydezo.cbm.zhoushiwei.calculation.NetworkRules;

public class SimulationTest {
    @org.junit.Test
    public void plugInSolvesTheSampleNetwork() throws Exception {
        // A fresh temporary path keeps runs from reading an earlier output.
        String output = File.createTempFile("simulation", ".xls").getPath();
        Test plugIn = new Test();
        plugIn.injectInfo(new RunInfo("../examples/network.xls", output));
        plugIn.startCalc(1);
        NetworkRules.check("../examples/network.xls", output);
    }
}
