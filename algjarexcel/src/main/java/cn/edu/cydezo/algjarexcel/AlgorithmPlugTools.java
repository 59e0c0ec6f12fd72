/*
 * Base for algorithm plugins: a subclass implements startCalc, and injectInfo must supply a
 * RunInfo first, because every other method forwards to that field.
 */
package cn.edu.cydezo.algjarexcel;

/**
 * AlgorithmPlugTools是一个抽象类，表示算法插件的工具，表示算法入口函数的启动、日志输出
 * 对于日志输出函数，可以通过对函数的调用，将日志输出到框架的日志系统中
 *
 */
public abstract class AlgorithmPlugTools  {
    RunInfo info;

    /**
     * 算法入口函数，用户可以通过重写这个函数来实现自己的算法
     * @param algID 算法编号
     */
    public abstract String startCalc(int algID);
    /**
     * RunInfo注入函数
     * @param info 运行信息
     */
    public void injectInfo(RunInfo info) {
        this.info = info;
    }

    public RunInfo getInfo(){
        return info;
    }

    public String getExcelInputPath(){
        return info.getInputFile();
    }

    public String getExcelOutputPath(){
        return info.getOutputFile();
    }
    /**
     * The parameter shadows the field, so this.info is needed to reach the RunInfo.
     */
    public void log(String info) {
        this.info.log(info);
    }
    public void outputInfo(String s) {
        info.output(s);
    }
    public void endsWithError(String error) {
        this.info.endsWithError(error);
    }
    /**
     * Same shadowing as in log; this.info selects the field.
     */
    public void endsWithSuccess(String info){
        this.info.endsWithSuccess(info);
    }
}
