/*
 * Base for every network element. Subclasses supply flow, and calculateFlow both returns and
 * stores the result, which Simulator later reads through getFlow. Subclass flow formulas read T1
 * and T2, so setTemperature must run before flows are computed.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 管段：两节点之间的元件，in、out为JXLThermal.C中从1起算的入口、出口节点序号。
 * 由两端压力(MPa)计算流量(10^6 m3/d，由入口流向出口为正)并保存最近一次的结果；两端温度(K)由仿真程序设置
 */
public abstract class Leg {
    protected int in;
    protected int out;
    protected double flow;
    protected double T1;        //入口温度 K
    protected double T2;        //出口温度 K

    public Leg(int in, int out) {
        this.in = in;
        this.out = out;
    }

    //由入口压力p1、出口压力p2计算流量并保存
    public double calculateFlow(double p1, double p2) {
        flow = flow(p1, p2);
        return flow;
    }

    protected abstract double flow(double p1, double p2);

    //由上游压力、下游压力和上游温度计算流到下游的温度；压缩机站冷却出口气体，温度不变
    public double getDeliveredTemperature(double pUp, double pDown, double TUp) {
        // Default for elements without a temperature model; PipeGas overrides it.
        return TUp;
    }

    public void setTemperature(double T1, double T2) {
        this.T1 = T1;
        this.T2 = T2;
    }

    public int getIn() {
        return in;
    }

    public int getOut() {
        return out;
    }

    public double getFlow() {
        return flow;
    }
}
