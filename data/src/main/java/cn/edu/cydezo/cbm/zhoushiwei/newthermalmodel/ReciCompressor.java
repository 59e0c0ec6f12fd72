/*
 * Takes the swept volume per minute scaled by λv and converts it to standard conditions through
 * p1/P0 and T0/T1, with no compressibility factor, then multiplies by 1440 minutes per day. T1
 * must be set first. For example, α = 0.1 at a ratio of 2 gives λv ≈ 0.930.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 往复式压缩机：容积系数λv = 1 − α·(ε^(1/1.3) − 1)，吸气量λv·(π/4)·D²·S·n·N (m3/min)，换算为标准状况流量(10^6 m3/d)
 */
public class ReciCompressor extends Leg {
    private double aerfa;       //相对余隙容积
    private double D;           //气缸直径 m
    private double S;           //活塞行程 m
    private int n;              //气缸数
    private double N;           //转速 r/min

    public ReciCompressor(int in, int out, double aerfa, double D, double S, int n, double N) {
        super(in, out);
        this.aerfa = aerfa;
        this.D = D;
        this.S = S;
        this.n = n;
        this.N = N;
    }

    @Override
    protected double flow(double p1, double p2) {
        double lambdaV = 1 - aerfa * (Math.pow(p2 / p1, 1 / 1.3) - 1);
        double suction = lambdaV * Math.PI / 4 * D * D * S * n * N;
        return suction * (p1 / Gas.P0) * (Gas.T0 / T1) * 1440 / 1e6;
    }
}
