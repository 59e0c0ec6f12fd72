/*
 * flow solves the elevation-corrected steady-flow equation for standard flow by fixed-point
 * iteration, because λ depends on Re and Re depends on the flow itself. getDeliveredTemperature
 * turns the last stored flow into a mass rate for the Shukhov expression.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 输气管道：考虑高程差的稳态流量公式（压力Pa、标准状况流量m3/s计算），摩阻系数随雷诺数迭代；
 * 下游温度按舒霍夫公式并计入焦耳-汤姆逊效应。内径、壁厚、粗糙度以mm读入
 */
public class PipeGas extends Leg {
    public static final double G = 9.81;
    public static final double RA = 287.1;      //空气气体常数 J/(kg·K)

    protected double length;                    //m
    protected double diameter;                  //m
    protected double thickness;                 //m
    protected double s1;                        //入口高程 m
    protected double s2;                        //出口高程 m
    protected double ambientTemperature;        //K
    protected double heatTransfer;              //W/(m2·K)
    protected Gas gas;
    protected FrictionFactor frictionFactor;    //粗糙度由摩擦系数公式持有

    public PipeGas(int in, int out, double L, double D, double thickness, double roughness, double s1, double s2,
                   double T1, double T2, double ambientTemperature, double heatTransfer, Gas gas,
                   FrictionFactor frictionFactor) {
        super(in, out);
        this.length = L;
        this.diameter = D / 1000;
        this.thickness = thickness / 1000;
        this.s1 = s1;
        this.s2 = s2;
        this.T1 = T1;
        this.T2 = T2;
        this.ambientTemperature = ambientTemperature;
        this.heatTransfer = heatTransfer;
        this.gas = gas;
        this.frictionFactor = frictionFactor;
    }

    @Override
    protected double flow(double p1, double p2) {
        double T = (T1 + T2) / 2;
        // Mean pressure of a gas pipe: p1 = 6 and p2 = 4 give 2/3·(6 + 16/10) ≈ 5.07.
        double pm = 2.0 / 3 * (p1 + p2 * p2 / (p1 + p2));
        double Z = gas.getZ(pm, T);
        double delta = gas.getRelativeDensity();
        double a = 2 * G * delta / (Z * RA * T);
        double ds = s2 - s1;
        // Converts MPa² to Pa². A negative X reverses the flow through the signum below.
        double X = (p1 * p1 - p2 * p2 * (1 + a * ds)) * 1e12;
        double C0 = Math.PI / 4 * Math.sqrt(RA) * Gas.T0 / (Gas.P0 * 1e6);
        double mu = gas.getViscosity(pm, T);
        double Q = 0;                           //m3/s
        for (int i = 0; i < 100; i++) {
            // The first pass has Q = 0 and therefore Re = 0, which getLambda clamps to 2000.
            double Re = 4 * gas.getStandardDensity() * Math.abs(Q) / (Math.PI * diameter * mu);
            double lambda = frictionFactor.getLambda(Re);
            double next = C0 * Math.signum(X) * Math.sqrt(Math.abs(X) * Math.pow(diameter, 5)
                    / (lambda * Z * delta * T * length * (1 + a * ds / 2)));
            // The test is relative. When X = 0, both values are 0 and the loop stops at once.
            boolean converged = Math.abs(next - Q) <= 1e-12 * Math.abs(next);
            Q = next;
            if (converged) break;
        }
        // Converts m3/s to 10^6 m3/d: 1 m3/s becomes 0.0864.
        return Q * 86400 / 1e6;
    }

    @Override
    public double getDeliveredTemperature(double pUp, double pDown, double TUp) {
        // Converts the stored flow, in 10^6 m3/d, to kg/s using the standard density.
        double m = gas.getStandardDensity() * Math.abs(flow) * 1e6 / 86400;          //kg/s
        double aL = heatTransfer * Math.PI * (diameter + 2 * thickness) * length / (m * gas.getCp());
        double Di = gas.getJouleThomson((pUp + pDown) / 2, TUp);
        // Written as a negated test so that aL = 0, as in Valve and Filter, and NaN from 0/0 at
        // zero flow both take the adiabatic branch. That branch is the aL → 0 limit of the
        // expression below.
        if (!(aL > 1e-9)) {
            return TUp - Di * (pUp - pDown);
        }
        double e = Math.exp(-aL);
        return ambientTemperature + (TUp - ambientTemperature) * e - Di * (pUp - pDown) * (1 - e) / aL;
    }
}
