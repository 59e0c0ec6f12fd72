/*
 * Runs a Simulator on the Excel input and output paths from the plugin base, logs each returned
 * message other than "OK", and reports success or failure to the host.
 */
package cn.edu.cydezo.cbm.zhoushiwei.calculation;

import cn.edu.cydezo.algjarexcel.AlgorithmPlugTools;

public class Test extends AlgorithmPlugTools {
    @Override
    public String startCalc(int algID) {
        try {
            String fileInput = getExcelInputPath();
            String fileOutput = getExcelOutputPath();

            Simulator simulator = new Simulator();
            String[] reminders = simulator.simulate(algID,fileInput, fileOutput);
            for(String reminder : reminders){
                // Any exception, including a null message array or element, ends in the catch with
                // an error report.
                if(!reminder.equals("OK"))
                    log(reminder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            endsWithError(e.toString());
            return null;
        }
        endsWithSuccess("成功运行");
        // The result goes out through endsWithSuccess or endsWithError, so both paths return null.
        return null;
    }
}
