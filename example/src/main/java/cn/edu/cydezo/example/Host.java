package cn.edu.cydezo.example;

import cn.edu.cydezo.algjarexcel.AlgorithmPlugTools;
import cn.edu.cydezo.algjarexcel.RunInfo;

/**
 * Does the platform's part of a run: Host plugInClassName algID input.xls output.xls
 */
public class Host {
    public static void main(String[] args) throws Exception {
        AlgorithmPlugTools plugIn = (AlgorithmPlugTools) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        plugIn.injectInfo(new RunInfo(args[2], args[3]));
        plugIn.startCalc(Integer.parseInt(args[1]));
    }
}
