/*
 * Holds the Excel input and output paths given at construction, and prints each plug-in message to
 * standard output with a tag: [log], [output], [error] or [success]. SimulatorTest captures
 * System.out to check these tags.
 */
package cn.edu.cydezo.algjarexcel;

/**
 * RunInfo是框架注入给算法插件的运行信息：Excel输入输出路径，以及写到框架日志（标准输出）的消息
 */
public class RunInfo {
    private final String inputFile;
    private final String outputFile;

    public RunInfo(String inputFile, String outputFile) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    public String getInputFile() {
        return inputFile;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public void log(String info) {
        System.out.println("[log] " + info);
    }

    public void output(String info) {
        System.out.println("[output] " + info);
    }

    public void endsWithError(String error) {
        System.out.println("[error] " + error);
    }

    public void endsWithSuccess(String info) {
        System.out.println("[success] " + info);
    }
}
