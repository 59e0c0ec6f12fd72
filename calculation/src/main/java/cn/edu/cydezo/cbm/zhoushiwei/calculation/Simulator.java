/*
 * Solves a steady gas network read by JXLThermal and writes the results back through it. The
 * arrays taken from jxl are the fields it holds, so the in-place updates made here reach jxl
 * before writeExcel runs. simulate alternates two steps until no node temperature moves more than
 * 0.01 in a pass. solveHydraulics runs Newton steps on the node balances while leg temperatures
 * stay fixed. solveTemperatures recomputes node temperatures from the flows each leg stored in its
 * last calculateFlow call.
 */
package cn.edu.cydezo.cbm.zhoushiwei.calculation;

import cn.edu.cydezo.cbm.zhoushiwei.data.JXLThermal;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Leg;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.MyMath;

/**
 * 管网稳态仿真：读入管网工作簿，牛顿-拉夫森法求解各节点未知的压力或流量，再逐节点计算温度，
 * 两者交替直到温度稳定，写出结果工作簿并返回四条提示信息
 */
public class Simulator {
    private Leg[] legs;
    private double[] parameters;
    private int[] indexOfUnknown;
    private double[] nodeTemperature;
    private int n;

    public String[] simulate(int algID, String fileInput, String fileOutput) {
        try {
            JXLThermal jxl = new JXLThermal();
            jxl.readExcel(fileInput);
            legs = jxl.getLegs();
            parameters = jxl.getParameters();
            indexOfUnknown = jxl.getIndexOfUnknown();
            nodeTemperature = jxl.getNodeTemperature();
            double[] supplyTemperature = jxl.getSupplyTemperature();
            n = nodeTemperature.length;

            //没有供气温度的节点取各供气温度的平均值为初值
            double sum = 0;
            int count = 0;
            for (double T : supplyTemperature) {
                if (T != 0) {
                    sum += T;
                    count++;
                }
            }
            for (int i = 0; i < n; i++) {
                if (supplyTemperature[i] == 0) nodeTemperature[i] = sum / count;
            }
            // Leg end temperatures must be set before the first hydraulic solve, because pipe and
            // reciprocating compressor flows read T1 and T2.
            setLegTemperatures();

            double moved;
            do {
                solveHydraulics();
                moved = solveTemperatures(supplyTemperature);
            } while (moved > 0.01);

            jxl.writeExcel(fileOutput);
            return new String[]{jxl.getJQZYZReminder(), jxl.getZDZYDReminder(), jxl.getZYCLCReminder(),
                    jxl.getFilterReminder()};
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private void setLegTemperatures() {
        for (Leg leg : legs) {
            leg.setTemperature(nodeTemperature[leg.getIn() - 1], nodeTemperature[leg.getOut() - 1]);
        }
    }

    //节点i的残差：流入管段流量之和 − 流出管段流量之和 − 节点流量
    private double[] residual() {
        double[] F = new double[n];
        for (int i = 0; i < n; i++) F[i] = -parameters[i + n];
        for (Leg leg : legs) {
            // calculateFlow also stores the leg's flow, which solveTemperatures later reads
            // through getFlow.
            double q = leg.calculateFlow(parameters[leg.getIn() - 1], parameters[leg.getOut() - 1]);
            F[leg.getOut() - 1] += q;
            F[leg.getIn() - 1] -= q;
        }
        return F;
    }

    private void solveHydraulics() {
        for (int step = 0; ; step++) {
            double[] F = residual();
            double max = maxAbs(F);
            // Returning right after residual() leaves each leg's stored flow matching the
            // converged pressures. At most 100 Newton updates run before the throw.
            if (max < 1e-9) return;
            if (step == 100) throw new RuntimeException("管网计算不收敛");

            //差分雅可比矩阵
            double[][] J = new double[n][n];
            for (int j = 0; j < n; j++) {
                double x = parameters[indexOfUnknown[j]];
                // The step is relative: x = 5 gives h = 5e-7, and any |x| below 1 uses 1e-7.
                double h = 1e-7 * Math.max(Math.abs(x), 1);
                parameters[indexOfUnknown[j]] = x + h;
                double[] Fh = residual();
                parameters[indexOfUnknown[j]] = x;
                for (int i = 0; i < n; i++) J[i][j] = (Fh[i] - F[i]) / h;
            }
            // F is negated so that the solve gives the Newton step of J·dx = −F.
            for (int i = 0; i < n; i++) F[i] = -F[i];
            double[] dx = MyMath.solve(J, F);

            //阻尼：压力不得降到零或以下；再将步长减半，直到最大残差减小或步长小于1e-3
            double t = 1;
            for (int j = 0; j < n; j++) {
                while (indexOfUnknown[j] < n && parameters[indexOfUnknown[j]] + t * dx[j] <= 0) t /= 2;
            }
            double[] x = new double[n];
            for (int j = 0; j < n; j++) x[j] = parameters[indexOfUnknown[j]];
            // Because t only shrinks, pressures stay positive. When the loop stops on t < 1e-3,
            // the last trial values stay even if the residual did not drop.
            for (; ; t /= 2) {
                for (int j = 0; j < n; j++) parameters[indexOfUnknown[j]] = x[j] + t * dx[j];
                if (t < 1e-3 || maxAbs(residual()) < max) break;
            }
        }
    }

    private static double maxAbs(double[] values) {
        double max = 0;
        for (double v : values) max = Math.max(max, Math.abs(v));
        return max;
    }

    //有供气温度的节点保持不变，其余节点取流入管段输送温度的流量加权平均；返回节点温度的最大变化
    private double solveTemperatures(double[] supplyTemperature) {
        double[] before = nodeTemperature.clone();
        double change;
        int sweep = 0;
        do {
            change = 0;
            for (int i = 0; i < n; i++) {
                if (supplyTemperature[i] != 0) continue;
                double weight = 0;
                double sum = 0;
                for (Leg leg : legs) {
                    double q = leg.getFlow();
                    // The upstream end follows the stored flow sign. Leg in=1, out=3 with q=2
                    // delivers to index 2, and leg in=3, out=2 with q=−1 also delivers to index 2.
                    // Delivered temperatures of 300 and 306 then give (2·300 + 1·306)/3 = 302.
                    int up = q > 0 ? leg.getIn() - 1 : leg.getOut() - 1;
                    int down = q > 0 ? leg.getOut() - 1 : leg.getIn() - 1;
                    if (down != i || q == 0) continue;
                    sum += Math.abs(q) * leg.getDeliveredTemperature(parameters[up], parameters[down], nodeTemperature[up]);
                    weight += Math.abs(q);
                }
                // A node with no inflow keeps its current temperature.
                if (weight == 0) continue;
                change = Math.max(change, Math.abs(sum / weight - nodeTemperature[i]));
                nodeTemperature[i] = sum / weight;
            }
        } while (change > 1e-9 && ++sweep < 1000);
        setLegTemperatures();

        double moved = 0;
        for (int i = 0; i < n; i++) moved = Math.max(moved, Math.abs(nodeTemperature[i] - before[i]));
        return moved;
    }
}
