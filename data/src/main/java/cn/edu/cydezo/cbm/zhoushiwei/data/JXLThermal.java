/*
 * Reads a gas-network model from an Excel workbook through the JXL library and writes computed
 * node and facility results to a new workbook. readExcel fills the fluid composition and Gas
 * object first, then the node arrays, then one Leg per connection row (pipe, valve, filter,
 * centrifugal or reciprocating compressor). Connection rows resolve their endpoints against the
 * node names and take node elevations and temperatures, so nodes must be read first. The write
 * methods index the same arrays, so they need a completed read. parameters holds node pressures in
 * its first half and node flows in its second half. map links well, source and delivery node
 * names, and compressor names, to text read beside them; output sheets use that text as labels and
 * for grouping.
 */
package cn.edu.cydezo.cbm.zhoushiwei.data;

import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.CentCompressor;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Filter;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactor;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactorColebrook;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactorFormerSU;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactorPanA;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactorPanB;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.FrictionFactorWeymouth;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Gas;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Leg;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.MyMath;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.PipeGas;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.ReciCompressor;
import cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel.Valve;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class JXLThermal extends JXL implements Name {

    /**
     * One entry per connection row. An entry is set only for Pipe and Valve rows whose formula
     * name matches one of the five handled cases; every other entry stays null.
     */
    private FrictionFactor[] frictionFactor;//摩擦系数公式
    /**
     * One Leg per connection row, at the same index as the row. An entry stays null when the row's
     * type matches none of the five handled types.
     */
    private Leg[] legs;
    /**
     * Built from the 25 fluid values; the same instance is passed to every PipeGas, Valve and
     * Filter leg.
     */
    private Gas gas;
    /**
     * Keyed by node name for wells, sources and delivery points, and by facility name for
     * compressors. Values are the node sheet's column 3 text or the compressor sheets' column 2
     * text. Both kinds of key share one map, so a compressor named like such a node replaces that
     * node's entry.
     */
    private Map map;

    /**
     * Opens the input workbook and fetches five sheets by their fixed Chinese names. It reads
     * fluid, then nodes, then connections, and closes the workbook in finally so that a parse
     * error or a missing compressor still releases the file.
     */
    @Override
    public void readExcel(String fileInput) throws Exception {
        Workbook book = Workbook.getWorkbook(new File(fileInput));
        Sheet fluidSheet = book.getSheet("流体参数");
        Sheet nodeSheet = book.getSheet("节点数据");
        Sheet pipeSheet = book.getSheet("管段连接");
        Sheet centSheet = book.getSheet("离心压缩机数据");
        Sheet reciSheet = book.getSheet("往复式压缩机数据");

        // The order is required: readPipeSheet uses gas, nodeNames, elevation and nodeTemperature,
        // which the two earlier calls create.
        try {
            readFluidSheet(fluidSheet);
            readNodeSheet(nodeSheet);
            readPipeSheet(pipeSheet, centSheet, reciSheet);
        } finally {
            book.close();
        }
    }

    //读取流体sheet
    public void readFluidSheet(Sheet fluidSheet) {
        // Reads exactly 25 values from row 1, columns 2 to 26 (i = 0 reads column 2, i = 24 reads
        // column 26). Non-numeric text makes parseDouble throw NumberFormatException, which leaves
        // readExcel after the workbook is closed.
        component = new double[25];
        for (int i = 0; i < 25; i++) {
            Cell cell = fluidSheet.getCell(i + 2, 1);
            component[i] = Double.parseDouble(cell.getContents());
        }
        //建立流体物性参数对象
        gas = new Gas(component);
    }


    //读取节点sheet
    public void readNodeSheet(Sheet nodeSheet) {
        // Row 0 is the header, so each data row i + 1 becomes node index i and the node count is
        // rows minus one.
        int nodeRowNumber = nodeSheet.getRows() - 1;
        //定义临时数组
        double[] pressure = new double[nodeRowNumber];
        double[] flow = new double[nodeRowNumber];
        //给变量赋初值
        elevation = new double[nodeRowNumber];
        supplyTemperature = new double[nodeRowNumber];
        nodeTemperature = new double[nodeRowNumber];
        // Holds 2n values for n nodes: slots 0..n-1 are pressures and slots n..2n-1 are flows.
        // With n = 4, node 2's pressure is parameters[2] and its flow is parameters[6].
        parameters = new double[2 * nodeRowNumber];
        // Marks which slot of parameters is unknown for node i: slot i + n when the pressure is
        // given, slot i when the flow is given. It stays 0 when the mode matches neither case.
        indexOfUnknown = new int[nodeRowNumber];
        nodeNames = new String[nodeRowNumber];
        belongsTo = new String[nodeRowNumber];
        mode = new String[nodeRowNumber];

        // Recreated on every read, so the compressor entries that readPipeSheet adds must come
        // after this line.
        map = new HashMap();

        for (int i = 0; i < nodeRowNumber; i++) {
            //从节点Sheet中读取节点名称、从属设施名称、计算条件、给定流量和给定压力
            Cell cell1 = nodeSheet.getCell(1, i + 1);
            nodeNames[i] = cell1.getContents();
            Cell cell2 = nodeSheet.getCell(2, i + 1);
            belongsTo[i] = cell2.getContents();
            // The non-short-circuit | evaluates all three equals calls but gives the same result
            // as ||. Only these three categories store their column 3 text in map, which the well,
            // source and delivery writers later look up by node name.
            if (belongsTo[i].equals("气井") | belongsTo[i].equals("气源") | belongsTo[i].equals("分输点")) {
                Cell cell3 = nodeSheet.getCell(3, i + 1);
                map.put(nodeNames[i], cell3.getContents());

                //气井和气源读取高程与节点温度，其中节点温度为供气温度
                if (belongsTo[i].equals("气井") | belongsTo[i].equals("气源")) {
                    Cell cell4 = nodeSheet.getCell(6, i + 1);
                    elevation[i] = Double.parseDouble(cell4.getContents());
                    Cell cell5 = nodeSheet.getCell(7, i + 1);
                    supplyTemperature[i] = Double.parseDouble(cell5.getContents());
                } else {
                    Cell cell6 = nodeSheet.getCell(6, i + 1);
                    elevation[i] = Double.parseDouble(cell6.getContents());
                }
            }

            // Pipeline nodes read elevation only. Nodes of any category not tested here keep an
            // elevation of 0.
            if (belongsTo[i].equals("管道")) {
                Cell cell6 = nodeSheet.getCell(6, i + 1);
                elevation[i] = Double.parseDouble(cell6.getContents());
            }

            Cell cell22 = nodeSheet.getCell(10, i + 1);
            mode[i] = cell22.getContents();
            //给定压力流量赋已知数组parameters
            switch (mode[i]) {
                case "Pressure": {
                    Cell cell3 = nodeSheet.getCell(8, i + 1);
                    parameters[i] = Double.parseDouble(cell3.getContents());
                    indexOfUnknown[i] = i + nodeRowNumber;
                    break;
                }
                case "Flow": {
                    Cell cell4 = nodeSheet.getCell(9, i + 1);
                    // Stored flows are scaled by 1e-6, and every writer multiplies by 1e6 again,
                    // so a given flow of 2 is held as 2e-6 and written back as 2.
                    parameters[i + nodeRowNumber] = Double.parseDouble(cell4.getContents()) * 1e-6;
                    indexOfUnknown[i] = i;
                    break;
                }
            }
        }
        //赋初值
        System.arraycopy(parameters, 0, pressure, 0, nodeRowNumber);
        System.arraycopy(parameters, nodeRowNumber, flow, 0, nodeRowNumber);
        // Node temperatures start equal to supply temperatures, which are 0 for every node that is
        // not a well or a source.
        System.arraycopy(supplyTemperature, 0, nodeTemperature, 0, nodeRowNumber);
        //产生初值
        int j = 0;
        for (int i = 0; i < nodeRowNumber; i++) {
            if (mode[i].equals("Pressure")) {
                parameters[i + nodeRowNumber] = MyMath.average(flow) + j++ * 0.25;
            } else {
                parameters[i] = MyMath.average(pressure) + j++ * 0.25;
            }
        }
    }

    //读取管段sheet
    public void readPipeSheet(Sheet pipeSheet, Sheet centSheet, Sheet reciSheet) throws Exception {
        // Each of the three sheets has a header row, so row j + 1 holds entry j.
        int pipeRowNumber = pipeSheet.getRows() - 1;
        int centRowNumber = centSheet.getRows() - 1;
        int reciRowNumber = reciSheet.getRows() - 1;
        //给变量赋值
        innerDiameter = new double[pipeRowNumber];
        pipeLength = new double[pipeRowNumber];
        thickness = new double[pipeRowNumber];
        absoRoughness = new double[pipeRowNumber];
        ambiTemperature = new double[pipeRowNumber];
        heatTransfer = new double[pipeRowNumber];
        pipeCondensate = new double[pipeRowNumber];
        // C[i][0] and C[i][1] hold the 1-based node indices of the inlet and outlet, and 0 means
        // no name matched yet. The lookups below subtract 1, so an unmatched endpoint on a pipe,
        // valve or filter row reads index -1 and throws ArrayIndexOutOfBoundsException.
        C = new int[pipeRowNumber][2];
        type = new String[pipeRowNumber];
        facilityNames = new String[pipeRowNumber];
        pipeNames = new String[pipeRowNumber];
        frictionFactor = new FrictionFactor[pipeRowNumber];
        legs = new Leg[pipeRowNumber];

        for (int i = 0; i < pipeRowNumber; i++) {
            Cell cell1 = pipeSheet.getCell(1, i + 1);
            pipeNames[i] = cell1.getContents();

            Cell cell4 = pipeSheet.getCell(2, i + 1);
            type[i] = cell4.getContents();

            Cell cell2 = pipeSheet.getCell(3, i + 1);
            Cell cell3 = pipeSheet.getCell(4, i + 1);
            //循环比对读取入口和出口节点序号
            for (int j = 0; j < nodeNames.length; j++) {
                if (cell2.getContents().equals(nodeNames[j])) {
                    C[i][0] = j + 1;
                }
                if (cell3.getContents().equals(nodeNames[j])) {
                    C[i][1] = j + 1;
                }
                // The loop stops as soon as both ends are resolved. The single & evaluates both
                // tests, with the same result as &&.
                if ((C[i][0] != 0 & C[i][1] != 0)) {
                    break;
                }
            }

            // Pipe, valve and filter rows share length in column 5 and inner diameter in column 6.
            if (type[i].equals("Pipe") | type[i].equals("Valve") | type[i].equals("Filter")) {
                Cell cell5 = pipeSheet.getCell(5, i + 1);
                pipeLength[i] = Double.parseDouble(cell5.getContents());                           //管长
                Cell cell6 = pipeSheet.getCell(6, i + 1);
                innerDiameter[i] = Double.parseDouble(cell6.getContents());                        //内径

                // Roughness is read from column 8 and the friction formula name from column 9.
                if (type[i].equals("Pipe") | type[i].equals("Valve")) {
                    Cell cell8 = pipeSheet.getCell(8, i + 1);
                    absoRoughness[i] = Double.parseDouble(cell8.getContents());                   //绝对粗糙度
                    Cell cell9 = pipeSheet.getCell(9, i + 1);
                    // A formula name matching none of the five cases leaves frictionFactor[i]
                    // null, and that null is passed to the PipeGas or Valve constructor below.
                    switch (cell9.getContents()) {                                                //摩擦系数
                        case "Colebrook":
                            frictionFactor[i] = new FrictionFactorColebrook(innerDiameter[i], absoRoughness[i]);
                            break;

                        case "FormerSU":
                            frictionFactor[i] = new FrictionFactorFormerSU(innerDiameter[i], absoRoughness[i]);
                            break;

                        case "PanA":
                            frictionFactor[i] = new FrictionFactorPanA(innerDiameter[i], absoRoughness[i]);
                            break;

                        case "PanB":
                            frictionFactor[i] = new FrictionFactorPanB(innerDiameter[i], absoRoughness[i]);
                            break;

                        case "Weymouth":
                            frictionFactor[i] = new FrictionFactorWeymouth(innerDiameter[i], absoRoughness[i]);
                            break;
                    }

                    // Only Pipe rows read wall thickness (column 7), ambient temperature (column
                    // 10) and heat transfer (column 11). Valves leave these at 0.
                    if (type[i].equals("Pipe")) {
                        Cell cell7 = pipeSheet.getCell(7, i + 1);
                        thickness[i] = Double.parseDouble(cell7.getContents());                   //壁厚
                        Cell cell10 = pipeSheet.getCell(10, i + 1);
                        ambiTemperature[i] = Double.parseDouble(cell10.getContents());            //环境温度
                        Cell cell11 = pipeSheet.getCell(11, i + 1);
                        heatTransfer[i] = Double.parseDouble(cell11.getContents());               //传热系数

                        // C - 1 converts the 1-based endpoints to array indices for the endpoint
                        // elevations and temperatures. The temperatures are the supply-temperature
                        // copies made in readNodeSheet.
                        legs[i] = new PipeGas(C[i][0], C[i][1], pipeLength[i], innerDiameter[i], thickness[i],
                                absoRoughness[i], elevation[C[i][0] - 1], elevation[C[i][1] - 1],
                                nodeTemperature[C[i][0] - 1], nodeTemperature[C[i][1] - 1],
                                ambiTemperature[i], heatTransfer[i], gas, frictionFactor[i]);

                    } else {
                        legs[i] = new Valve(C[i][0], C[i][1], pipeLength[i], innerDiameter[i],
                                nodeTemperature[C[i][0] - 1], nodeTemperature[C[i][1] - 1], gas, frictionFactor[i]);   //阀的构造

                        // Valves and filters take their facility name from column 12, which the
                        // valve and filter sheets print as the row label.
                        Cell cell12 = pipeSheet.getCell(12, i + 1);
                        facilityNames[i] = cell12.getContents();
                    }
                } else {
                    // Filter's constructor receives innerDiameter before pipeLength, the opposite
                    // order to Valve's, and it gets no roughness or friction factor.
                    legs[i] = new Filter(C[i][0], C[i][1], innerDiameter[i], pipeLength[i],
                            nodeTemperature[C[i][0] - 1], nodeTemperature[C[i][1] - 1], gas);                     //过滤器构造

                    Cell cell12 = pipeSheet.getCell(12, i + 1);
                    facilityNames[i] = cell12.getContents();
                }
            }
            //离心压缩机对象
            if (type[i].equals("CentCompressor")) {
                Cell cell12 = pipeSheet.getCell(12, i + 1);
                facilityNames[i] = cell12.getContents();

                boolean isUsed = false;
                for (int j = 0; j < centRowNumber; j++) {
                    Cell cell13 = centSheet.getCell(1, j + 1);
                    if (cell13.getContents().equals(facilityNames[i])) {

                        //压缩机所在站的名称
                        Cell cell14 = centSheet.getCell(2, j + 1);
                        map.put(facilityNames[i], cell14.getContents());

                        Cell cell15 = centSheet.getCell(6, j + 1);
                        double a = Double.parseDouble(cell15.getContents());
                        Cell cell16 = centSheet.getCell(7, j + 1);
                        double b = Double.parseDouble(cell16.getContents());

                        legs[i] = new CentCompressor(C[i][0], C[i][1], a, b);
                        isUsed = true;
                        break;
                    }
                }
                // A name absent from the centrifugal sheet stops the read with an exception that
                // names the compressor.
                if (!isUsed) throw new Exception("离心压缩机" + facilityNames[i] + "不存在.");
            }
            //往复式压缩机对象
            if (type[i].equals("ReciCompressor")) {
                Cell cell17 = pipeSheet.getCell(12, i + 1);
                facilityNames[i] = cell17.getContents();
                boolean isUsed = false;
                for (int j = 0; j < reciRowNumber; j++) {
                    Cell cell18 = reciSheet.getCell(1, j + 1);
                    if (cell18.getContents().equals(facilityNames[i])) {

                        Cell cell19 = reciSheet.getCell(2, j + 1);
                        map.put(facilityNames[i], cell19.getContents());

                        Cell cell20 = reciSheet.getCell(6, j + 1);
                        double aerfa = Double.parseDouble(cell20.getContents());
                        Cell cell21 = reciSheet.getCell(7, j + 1);
                        double D = Double.parseDouble(cell21.getContents());
                        Cell cell22 = reciSheet.getCell(8, j + 1);
                        double S = Double.parseDouble(cell22.getContents());
                        Cell cell23 = reciSheet.getCell(9, j + 1);
                        int n = Integer.parseInt(cell23.getContents());
                        Cell cell24 = reciSheet.getCell(10, j + 1);
                        double N = Double.parseDouble(cell24.getContents());

                        legs[i] = new ReciCompressor(C[i][0], C[i][1], aerfa, D, S, n, N);
                        isUsed = true;
                        break;
                    }
                }
                // A name absent from the reciprocating sheet stops the read with an exception that
                // names the compressor.
                if (!isUsed) throw new Exception("往复式压缩机" + facilityNames[i] + "不存在.");
            }
        }
    }

    /**
     * Creates twelve sheets in a fixed order and uses m as each sheet's position, 0 to 11. It
     * fills each sheet, and calls book.write only after every writer succeeds. If a node check
     * fails, the exception skips write, and close still runs in finally.
     */
    @Override
    public void writeExcel(String fileOutput) throws Exception {
        int m = 0;
        WritableWorkbook book = Workbook.createWorkbook(new File(fileOutput));
        WritableSheet nodeSheet = book.createSheet("节点数据", m++);
        WritableSheet pipeSheet = book.createSheet("管道数据", m++);
        WritableSheet wellSheet = book.createSheet("气井数据", m++);
        WritableSheet supplySheet = book.createSheet("气源数据", m++);
        WritableSheet deliverySheet = book.createSheet("分输点数据", m++);
        WritableSheet centSheet = book.createSheet("离心压缩机数据", m++);
        WritableSheet reciSheet = book.createSheet("往复式压缩机数据", m++);
        WritableSheet JQZYZSheet = book.createSheet("集气增压站数据", m++);
        WritableSheet ZDZYDSheet = book.createSheet("主动增压点数据", m++);
        WritableSheet ZYCLCSheet = book.createSheet("中央处理厂数据", m++);
        WritableSheet valveSheet = book.createSheet("阀数据", m++);
        WritableSheet filterSheet = book.createSheet("过滤器数据", m++);

        try {
            writeNodeSheet(nodeSheet);
            writePipeSheet(pipeSheet);
            writeWellSheet(wellSheet);
            writeSupplySheet(supplySheet);
            writeDeliverySheet(deliverySheet);
            writeCentSheet(centSheet);
            writeReciSheet(reciSheet);
            writeJQZYZSheet(JQZYZSheet);
            writeZDZYDSheet(ZDZYDSheet);
            writeZYCLCSheet(ZYCLCSheet);
            writeValveSheet(valveSheet);
            writeFilterSheet(filterSheet);

            book.write();
        } finally {
            book.close();
        }
    }

    /**
     * Before each row is written, checks the sign of the node's flow slot. Wells and sources must
     * be negative, delivery points positive, and all other nodes non-negative. For example, a
     * delivery point with flow 0 throws, which aborts the whole output. Each node goes to row i +
     * 1 under the header with its 1-based number, name, pressure, flow scaled by 1e6, and
     * temperature converted from Kelvin to Celsius by subtracting 273.15.
     */
    public void writeNodeSheet(WritableSheet nodeSheet) throws Exception {
        writeHead(singlePhaseNodeSheetHead, nodeSheet);

        // The node count is taken from elevation, which readNodeSheet sized to the number of node
        // rows.
        int n = elevation.length;
        for (int i = 0; i < n; i++) {
            if (belongsTo[i].equals("气井") | belongsTo[i].equals("气源")) {
                if (parameters[i + n] >= 0) {
                    throw new Exception("计算条件输入有误，请检查.");
                }
            } else if (belongsTo[i].equals("分输点")) {
                if (parameters[i + n] <= 0) {
                    throw new Exception("计算条件输入有误，请检查.");
                }
            } else if (parameters[i + n] < 0) {
                throw new Exception("计算条件输入有误，请检查.");
            }

            int k = 0;
            Number number1 = new Number(k++, i + 1, i + 1);
            Label label = new Label(k++, i + 1, nodeNames[i]);
            Number number2 = new Number(k++, i + 1, parameters[i]);
            Number number3 = new Number(k++, i + 1, parameters[i + n] * 1e6);
            Number number4 = new Number(k++, i + 1, nodeTemperature[i] - 273.15);
            writeCell(nodeSheet, number1, label, number2, number3, number4);
        }
    }

    /**
     * Writes only Pipe rows, numbered 1, 2, 3 in table order while other types are skipped, so the
     * sheet row equals the running count. Inlet and outlet pressures and temperatures come from
     * the endpoint nodes through C - 1.
     */
    public void writePipeSheet(WritableSheet pipeSheet) throws Exception {
        writeHead(therPipeSheetHead, pipeSheet);
        int pipeCount = 0;
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            // j restarts at 0 for each row because it is the column index.
            int j = 0;
            if (type[i].equals("Pipe")) {
                pipeCount++;
                Number number1 = new Number(j++, pipeCount, pipeCount);
                Label label = new Label(j++, pipeCount, pipeNames[i]);
                Number number2 = new Number(j++, pipeCount, legs[i].getFlow() * 1e6);
                Number number3 = new Number(j++, pipeCount, parameters[C[i][0] - 1]);
                Number number4 = new Number(j++, pipeCount, parameters[C[i][1] - 1]);
                Number number5 = new Number(j++, pipeCount, nodeTemperature[C[i][0] - 1] - 273.15);
                Number number6 = new Number(j++, pipeCount, nodeTemperature[C[i][1] - 1] - 273.15);
                Number number7 = new Number(j++, pipeCount, pipeCondensate[i]);
                writeCell(pipeSheet, number1, label, number2, number3, number4, number5, number6, number7);
            }
        }
    }

    /**
     * Lists only well nodes. The label is the text that readNodeSheet stored in map under the node
     * name, and the temperature is the supply temperature rather than nodeTemperature.
     */
    public void writeWellSheet(WritableSheet wellSheet) throws Exception {
        writeHead(wellSheetHead, wellSheet);
        int wellCount = 0;
        int n = elevation.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (belongsTo[i].equals("气井")) {
                wellCount++;
                Number number1 = new Number(j++, wellCount, wellCount);
                Label label = new Label(j++, wellCount, map.get(nodeNames[i]).toString());
                Number number2 = new Number(j++, wellCount, parameters[i]);
                Number number3 = new Number(j++, wellCount, parameters[i + n] * 1e6);
                Number number4 = new Number(j++, wellCount, supplyTemperature[i] - 273.15);
                writeCell(wellSheet, number1, label, number2, number3, number4);
            }
        }
    }

    /**
     * Lists only source nodes, in the same layout as the well sheet, including the use of
     * supplyTemperature.
     */
    public void writeSupplySheet(WritableSheet supplySheet) throws Exception {
        writeHead(supplySheetHead, supplySheet);
        int supplyCount = 0;
        int n = elevation.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (belongsTo[i].equals("气源")) {
                supplyCount++;
                Number number1 = new Number(j++, supplyCount, supplyCount);
                Label label = new Label(j++, supplyCount, map.get(nodeNames[i]).toString());
                Number number2 = new Number(j++, supplyCount, parameters[i]);
                Number number3 = new Number(j++, supplyCount, parameters[i + n] * 1e6);
                Number number4 = new Number(j++, supplyCount, supplyTemperature[i] - 273.15);
                writeCell(supplySheet, number1, label, number2, number3, number4);
            }
        }
    }

    /**
     * Lists delivery points in the well sheet's layout but uses nodeTemperature, which
     * readNodeSheet set from supplyTemperature and which is therefore 0 for these nodes unless
     * changed later.
     */
    public void writeDeliverySheet(WritableSheet deliverySheet) throws Exception {
        writeHead(delivSheetHead, deliverySheet);
        int deliveryCount = 0;
        int n = elevation.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (belongsTo[i].equals("分输点")) {
                deliveryCount++;
                Number number1 = new Number(j++, deliveryCount, deliveryCount);
                Label label = new Label(j++, deliveryCount, map.get(nodeNames[i]).toString());
                Number number2 = new Number(j++, deliveryCount, parameters[i]);
                Number number3 = new Number(j++, deliveryCount, parameters[i + n] * 1e6);
                Number number4 = new Number(j++, deliveryCount, nodeTemperature[i] - 273.15);
                writeCell(deliverySheet, number1, label, number2, number3, number4);
            }
        }
    }

    /**
     * Writes centrifugal compressors with their facility name, leg flow scaled by 1e6, and
     * endpoint pressures.
     */
    public void writeCentSheet(WritableSheet centSheet) throws Exception {
        writeHead(centCompressorSheetHead, centSheet);
        int centCount = 0;
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("CentCompressor")) {
                centCount++;
                Number number1 = new Number(j++, centCount, centCount);
                Label label = new Label(j++, centCount, facilityNames[i]);
                Number number2 = new Number(j++, centCount, legs[i].getFlow() * 1e6);
                Number number3 = new Number(j++, centCount, parameters[C[i][0] - 1]);
                Number number4 = new Number(j++, centCount, parameters[C[i][1] - 1]);
                writeCell(centSheet, number1, label, number2, number3, number4);
            }
        }
    }

    /**
     * Writes reciprocating compressors in the same layout as the centrifugal sheet.
     */
    public void writeReciSheet(WritableSheet reciSheet) throws Exception {
        writeHead(reciCompressorSheetHead, reciSheet);
        int reciCount = 0;
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("ReciCompressor")) {
                reciCount++;
                Number number1 = new Number(j++, reciCount, reciCount);
                Label label = new Label(j++, reciCount, facilityNames[i]);
                Number number2 = new Number(j++, reciCount, legs[i].getFlow() * 1e6);
                Number number3 = new Number(j++, reciCount, parameters[C[i][0] - 1]);
                Number number4 = new Number(j++, reciCount, parameters[C[i][1] - 1]);
                writeCell(reciSheet, number1, label, number2, number3, number4);
            }
        }
    }

    /**
     * Selects compressors of either kind whose map text, with every digit 0-9 removed, equals
     * JQZYZ exactly. JQZYZ12 matches, but ZDZYD3 and JQZYZ-A do not. readPipeSheet put every
     * compressor row into map, or reading threw, so the lookup finds an entry.
     */
    public void writeJQZYZSheet(WritableSheet JQZYZSheet) throws Exception {
        writeHead(JQZYZSheetHead, JQZYZSheet);
        int JQZYZCount = 0;
        // Reset on each call, so the reminder reflects only this write. Once any matching
        // compressor has an inlet pressure above its outlet pressure, the message is set and never
        // reverts to OK.
        JQZYZReminder = "OK";
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("CentCompressor") | type[i].equals("ReciCompressor")) {
                if (map.get(facilityNames[i]).toString().replaceAll("[0-9]", "").equals("JQZYZ")) {
                    JQZYZCount++;
                    Number number1 = new Number(j++, JQZYZCount, JQZYZCount);
                    Label label = new Label(j++, JQZYZCount, map.get(facilityNames[i]).toString());
                    Number number2 = new Number(j++, JQZYZCount, legs[i].getFlow() * 1e6);
                    Number number3 = new Number(j++, JQZYZCount, parameters[C[i][0] - 1]);
                    Number number4 = new Number(j++, JQZYZCount, parameters[C[i][1] - 1]);
                    writeCell(JQZYZSheet, number1, label, number2, number3, number4);
                    if (parameters[C[i][0] - 1] > parameters[C[i][1] - 1]) {
                        JQZYZReminder = "集气增压站内压缩机的方向与假设方向相反";
                    }
                }
            }
        }
    }

    /**
     * Same selection and reminder logic as the JQZYZ sheet, matching ZDZYD after digits are
     * stripped.
     */
    public void writeZDZYDSheet(WritableSheet ZDZYDSheet) throws Exception {
        writeHead(ZDZYDSheetHead, ZDZYDSheet);
        int ZDZYDCount = 0;
        ZDZYDReminder = "OK";
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("CentCompressor") | type[i].equals("ReciCompressor")) {
                if (map.get(facilityNames[i]).toString().replaceAll("[0-9]", "").equals("ZDZYD")) {
                    ZDZYDCount++;
                    Number number1 = new Number(j++, ZDZYDCount, ZDZYDCount);
                    Label label = new Label(j++, ZDZYDCount, map.get(facilityNames[i]).toString());
                    Number number2 = new Number(j++, ZDZYDCount, legs[i].getFlow() * 1e6);
                    Number number3 = new Number(j++, ZDZYDCount, parameters[C[i][0] - 1]);
                    Number number4 = new Number(j++, ZDZYDCount, parameters[C[i][1] - 1]);
                    writeCell(ZDZYDSheet, number1, label, number2, number3, number4);
                    if (parameters[C[i][0] - 1] > parameters[C[i][1] - 1]) {
                        ZDZYDReminder = "主动增压点的压缩机的方向与假设方向相反";
                    }
                }
            }
        }
    }

    /**
     * Same selection and reminder logic as the JQZYZ sheet, matching ZYCLC after digits are
     * stripped.
     */
    public void writeZYCLCSheet(WritableSheet ZYCLCSheet) throws Exception {
        writeHead(ZYCLCSheetHead, ZYCLCSheet);
        int ZYCLCCount = 0;
        ZYCLCReminder = "OK";
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("CentCompressor") | type[i].equals("ReciCompressor")) {
                if (map.get(facilityNames[i]).toString().replaceAll("[0-9]", "").equals("ZYCLC")) {
                    ZYCLCCount++;
                    Number number1 = new Number(j++, ZYCLCCount, ZYCLCCount);
                    Label label = new Label(j++, ZYCLCCount, map.get(facilityNames[i]).toString());
                    Number number2 = new Number(j++, ZYCLCCount, legs[i].getFlow() * 1e6);
                    Number number3 = new Number(j++, ZYCLCCount, parameters[C[i][0] - 1]);
                    Number number4 = new Number(j++, ZYCLCCount, parameters[C[i][1] - 1]);
                    writeCell(ZYCLCSheet, number1, label, number2, number3, number4);
                    if (parameters[C[i][0] - 1] > parameters[C[i][1] - 1]) {
                        ZYCLCReminder = "中央处理厂内压缩机的方向与假设方向相反";
                    }
                }
            }
        }
    }

    /**
     * Writes Valve rows with facility name, flow, and endpoint pressures and temperatures in
     * Celsius. Unlike the filter and station sheets, it sets no reminder.
     */
    public void writeValveSheet(WritableSheet valveSheet) throws Exception {
        writeHead(valveSheetHead, valveSheet);
        int valveCount = 0;
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("Valve")) {
                valveCount++;
                Number number1 = new Number(j++, valveCount, valveCount);
                Label label = new Label(j++, valveCount, facilityNames[i]);
                Number number2 = new Number(j++, valveCount, legs[i].getFlow() * 1e6);
                Number number3 = new Number(j++, valveCount, parameters[C[i][0] - 1]);
                Number number4 = new Number(j++, valveCount, parameters[C[i][1] - 1]);
                Number number5 = new Number(j++, valveCount, nodeTemperature[C[i][0] - 1] - 273.15);
                Number number6 = new Number(j++, valveCount, nodeTemperature[C[i][1] - 1] - 273.15);
                writeCell(valveSheet, number1, label, number2, number3, number4, number5, number6);
            }
        }
    }

    /**
     * Writes Filter rows in the valve layout. Here the reminder fires when inlet pressure is below
     * outlet pressure, the reverse of the compressor station checks.
     */
    public void writeFilterSheet(WritableSheet filterSheet) throws Exception {
        writeHead(filterSheetHead, filterSheet);
        int filterCount = 0;
        filterReminder = "OK";
        int n = pipeLength.length;
        for (int i = 0; i < n; i++) {
            int j = 0;
            if (type[i].equals("Filter")) {
                filterCount++;
                Number number1 = new Number(j++, filterCount, filterCount);
                Label label = new Label(j++, filterCount, facilityNames[i]);
                Number number2 = new Number(j++, filterCount, legs[i].getFlow() * 1e6);
                Number number3 = new Number(j++, filterCount, parameters[C[i][0] - 1]);
                Number number4 = new Number(j++, filterCount, parameters[C[i][1] - 1]);
                Number number5 = new Number(j++, filterCount, nodeTemperature[C[i][0] - 1] - 273.15);
                Number number6 = new Number(j++, filterCount, nodeTemperature[C[i][1] - 1] - 273.15);
                writeCell(filterSheet, number1, label, number2, number3, number4, number5, number6);
                if (parameters[C[i][0] - 1] < parameters[C[i][1] - 1]) {
                    filterReminder = "过滤器的方向与假设方向相反";
                }
            }
        }
    }

    public FrictionFactor[] getFrictionFactor() {
        return frictionFactor;
    }

    public void setFrictionFactor(FrictionFactor[] frictionFactor) {
        this.frictionFactor = frictionFactor;
    }

    /**
     * Returns the array the reader filled, not a copy, so changes to its elements are seen by the
     * write methods.
     */
    public Leg[] getLegs() {
        return legs;
    }

    public void setLegs(Leg[] legs) {
        this.legs = legs;
    }

    public Gas getGas() {
        return gas;
    }

    public void setGas(Gas gas) {
        this.gas = gas;
    }

    public Map getMap() {
        return map;
    }

    /**
     * Replacing the map changes the labels and station grouping that the well, source, delivery
     * and station writers take from it.
     */
    public void setMap(Map map) {
        this.map = map;
    }
}
