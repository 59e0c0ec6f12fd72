/*
 * Mixes per-component constants by mole fraction once, in the constructor, and answers
 * state-dependent properties from those mixture values. getZ feeds getDensity, which in turn feeds
 * getViscosity. getJouleThomson differentiates the same Papay expression with respect to
 * temperature. Pressures are in MPa and temperatures in K throughout.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 天然气物性：由25种组分的摩尔百分数计算混合物的摩尔质量、相对密度、标准密度、Kay拟临界参数和理想气体定压比热，
 * 以及给定压力(MPa)、温度(K)下的压缩因子(Papay)、密度、黏度(Lee-Gonzalez-Eakin)和焦耳-汤姆逊系数(K/MPa)
 */
public class Gas {
    public static final double R = 8.314;          //通用气体常数 J/(mol·K)
    public static final double AIR_MOLAR_MASS = 28.9625;
    public static final double P0 = 0.101325;      //标准状况压力 MPa
    public static final double T0 = 293.15;        //标准状况温度 K

    // CH4, C2H6, C3H8, i-C4H10, n-C4H10, i-C5H12, n-C5H12, neo-C5H12, n-C6H14, n-C7H16, n-C8H18, n-C9H20,
    // n-C10H22, N2, CO2, H2S, H2, CO, O2, He, Ar, H2O, C2H4, C3H6, C6H6
    private static final double[] MOLAR_MASS = {16.043, 30.069, 44.096, 58.122, 58.122, 72.149, 72.149, 72.149,
            86.175, 100.202, 114.229, 128.255, 142.282, 28.013, 44.010, 34.081, 2.016, 28.010, 31.999, 4.003,
            39.948, 18.015, 28.054, 42.081, 78.114};                                     //g/mol
    /**
     * Each table follows the component order listed above. Each must be at least as long as
     * MOLAR_MASS, because the constructor indexes all four with the same i.
     */
    private static final double[] CRITICAL_TEMPERATURE = {190.56, 305.32, 369.83, 407.8, 425.12, 460.4, 469.7,
            433.8, 507.6, 540.2, 568.7, 594.6, 617.7, 126.2, 304.13, 373.1, 33.19, 132.86, 154.58, 5.19,
            150.86, 647.1, 282.34, 364.9, 562.05};                                       //K
    private static final double[] CRITICAL_PRESSURE = {4.599, 4.872, 4.248, 3.640, 3.796, 3.380, 3.370, 3.196,
            3.025, 2.740, 2.490, 2.290, 2.110, 3.398, 7.377, 8.963, 1.313, 3.494, 5.043, 0.227, 4.898, 22.064,
            5.041, 4.600, 4.895};                                                        //MPa
    private static final double[] IDEAL_CP = {35.7, 52.5, 73.6, 96.8, 98.5, 118.9, 120.1, 121.6, 143.1, 166.0,
            189.0, 211.7, 234.6, 29.1, 37.2, 34.2, 28.8, 29.1, 29.4, 20.8, 20.8, 33.6, 43.6, 64.5, 82.4};  //J/(mol·K)

    private double molarMass;           //g/mol
    private double relativeDensity;
    private double standardDensity;     //kg/m3
    private double pseudoCriticalTemperature;
    private double pseudoCriticalPressure;
    private double molarCp;             //J/(mol·K)

    public Gas(double[] component) {
        // Fractions are normalised by the sum of all entries, so percentages and fractions both
        // work. The component array needs at least 25 entries.
        double sum = 0;
        for (double x : component) sum += x;
        for (int i = 0; i < MOLAR_MASS.length; i++) {
            double y = component[i] / sum;
            molarMass += y * MOLAR_MASS[i];
            pseudoCriticalTemperature += y * CRITICAL_TEMPERATURE[i];
            pseudoCriticalPressure += y * CRITICAL_PRESSURE[i];
            molarCp += y * IDEAL_CP[i];
        }
        relativeDensity = molarMass / AIR_MOLAR_MASS;
        // Ideal-gas density at P0 and T0 with M in kg/mol. Pure methane gives
        // 101325·0.016043/(8.314·293.15) ≈ 0.667 kg/m3.
        standardDensity = P0 * 1e6 * molarMass * 1e-3 / (R * T0);
    }

    //压缩因子，Papay公式
    public double getZ(double p, double T) {
        // Pure methane at 5 MPa and 293.15 K gives ppr ≈ 1.087, tpr ≈ 1.538 and Z ≈ 1 − 0.118 +
        // 0.018 ≈ 0.900.
        double ppr = p / pseudoCriticalPressure;
        double tpr = T / pseudoCriticalTemperature;
        return 1 - 3.52 * ppr / Math.pow(10, 0.9813 * tpr) + 0.274 * ppr * ppr / Math.pow(10, 0.8157 * tpr);
    }

    //密度 kg/m3
    public double getDensity(double p, double T) {
        return p * 1e6 * molarMass * 1e-3 / (getZ(p, T) * R * T);
    }

    //黏度 Pa·s，Lee-Gonzalez-Eakin公式
    public double getViscosity(double p, double T) {
        // The correlation works in Rankine and in g/cm3, hence density/1000. Its centipoise result
        // times 1e-3 gives Pa·s.
        double rankine = T * 1.8;
        double k = (9.4 + 0.02 * molarMass) * Math.pow(rankine, 1.5) / (209 + 19 * molarMass + rankine);
        double x = 3.5 + 986 / rankine + 0.01 * molarMass;
        double y = 2.4 - 0.2 * x;
        return 1e-4 * k * Math.exp(x * Math.pow(getDensity(p, T) / 1000, y)) * 1e-3;
    }

    //焦耳-汤姆逊系数 K/MPa：R·T²·(∂Z/∂T)p/(p·cp)
    public double getJouleThomson(double p, double T) {
        double ppr = p / pseudoCriticalPressure;
        double tpr = T / pseudoCriticalTemperature;
        double ln10 = Math.log(10);
        // Takes ∂Z/∂Tpr of the getZ expression term by term, using d(10^(−c·t))/dt =
        // −c·ln10·10^(−c·t). Dividing by the pseudo-critical temperature below turns it into
        // ∂Z/∂T.
        double dZdTpr = 3.52 * ppr * 0.9813 * ln10 / Math.pow(10, 0.9813 * tpr)
                - 0.274 * ppr * ppr * 0.8157 * ln10 / Math.pow(10, 0.8157 * tpr);
        // With p in MPa and a molar cp, the result comes out in K/MPa.
        return R * T * T * dZdTpr / pseudoCriticalTemperature / (p * molarCp);
    }

    //质量定压比热 J/(kg·K)
    public double getCp() {
        // J/(mol·K) divided by g/mol gives J/(g·K), and times 1000 gives J/(kg·K).
        return molarCp / molarMass * 1000;
    }

    public double getRelativeDensity() {
        return relativeDensity;
    }

    public double getStandardDensity() {
        return standardDensity;
    }
}
