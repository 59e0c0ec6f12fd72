/*
 * Inverts the characteristic to Q = sign(d)·√(|d|/b) with d = a − (p2/p1)², so ratios above √a
 * give reverse flow. For example, a=4, b=1 and a ratio of 1.5 give Q≈1.32.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 离心压缩机：压比特性ε² = a − b·Q²，ε为出口与入口压力之比，Q单位10^6 m3/d
 */
public class CentCompressor extends Leg {
    private double a;
    private double b;

    public CentCompressor(int in, int out, double a, double b) {
        super(in, out);
        this.a = a;
        this.b = b;
    }

    @Override
    protected double flow(double p1, double p2) {
        double d = a - (p2 / p1) * (p2 / p1);
        return Math.signum(d) * Math.sqrt(Math.abs(d) / b);
    }
}
