package cn.edu.cydezo.algjarexcel;

public abstract class AlgorithmPlugTools {
    RunInfo info;

    public abstract String startCalc(int sth);

    /**
     * injectInfo must run before any other method here, since they all call info and would
     * otherwise throw NullPointerException.
     */
    public void injectInfo(RunInfo info) {
        this.info = info;
    }

    public RunInfo getInfo() {
        return info;
    }

    public String getExcelInputPath() {
        return info.getInputFile();
    }

    public String getExcelOutputPath() {
        return info.getOutputFile();
    }

    public void outputInfo(String s) {
        info.output(s);
    }

    public void endsWithError(String s) {
        info.endsWithError(s);
    }

    public void endsWithSuccess(String s) {
        info.endsWithSuccess(s);
    }
}
