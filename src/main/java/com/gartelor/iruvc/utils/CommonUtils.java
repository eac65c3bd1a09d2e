/*
 * Builds and converts color palettes, decodes device serial and part number strings, and offers
 * small asset, time and hex helpers. generatePseudocolorData turns gradient nodes into packed RGB
 * bytes: it calls generateDataByTwoColor for each pair of neighbouring nodes and joins the pieces
 * with mergeBytes. convertRGBPseudocolorData unpacks such bytes into a 256-row table of unsigned
 * values, and convertYUVPseudocolorData converts them to YUV instead. getSNInfo and getPNInfo read
 * fields at fixed character positions whose layout depends on the DeviceType, and they leave
 * unknown or missing fields null. The methods keep no state between calls.
 */
package com.gartelor.iruvc.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.gartelor.iruvc.utils.CommonParams.GainMode;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

  private static final String TAG = "CommonUtils";

  public static String CURRENT_SOURCE_MODE = "";

  /**
   * Convert monochromatic motion span byte[] to data
   *
   * @param b The number of monochromatic mappings fetched from the SDK
   *
   * @return Pseudo color to be set
   */
  public static int[][] convertRGBPseudocolorData(byte[] b) {
    // The table is fixed at 256 rows, so b is expected to hold up to 256 R, G, B byte triplets
    // (768 bytes), with a length that is a multiple of three. Rows beyond the input stay {0, 0,
    // 0}.
    int[][] pseudocolor = new int[256][3];
    int index = 0;
    for (int i = 0; i < b.length; i += 3) {
      int r = b[i];
      int g = b[i + 1];
      int ba = b[i + 2];
      // Java bytes are signed, so adding 256 restores the 0..255 value: byte -1 becomes 255 and
      // -128 becomes 128. This undoes the (byte) casts made in generateDataByTwoColor.
      pseudocolor[index][0] = r < 0 ? r + 256 : r;
      pseudocolor[index][1] = g < 0 ? g + 256 : g;
      pseudocolor[index][2] = ba < 0 ? ba + 256 : ba;
      index++;
    }

    return pseudocolor;
  }

  /**
   * Convert RGB triplets to YUV data
   *
   * @param b RGB triplets fetched from the SDK
   *
   * @return 要设置的伪彩
   */
  public static int[][] convertYUVPseudocolorData(byte[] b) {
    // Uses the same 256-row layout and input rules as convertRGBPseudocolorData, but each row
    // holds Y, U and V instead of R, G and B.
    int[][] pseudocolor = new int[256][3];
    int index = 0;
    for (int i = 0; i < b.length; i += 3) {
      // Masking with 0xFF reads each byte as unsigned before the arithmetic, so byte -1 is taken
      // as 255.
      int r = b[i] & 0xFF;
      int g = b[i + 1] & 0xFF;
      int ba = b[i + 2] & 0xFF;
      // Luma uses the BT.601 weights 0.299, 0.587 and 0.114, and chroma is offset by 128; the
      // extra 0.5 rounds before the int cast truncates. White (255, 255, 255) gives Y = 255, U =
      // 128 and V = 128, because the chroma terms cancel to 0 and 128.5 truncates to 128.
      int y = (int) (0.114 * ba + (0.587 * g + 0.299 * r) + 0.5);
      int u = (int) (ba * 0.5 + (-0.169 * r - 0.331 * g) + 128.5);
      int v = (int) (r * 0.5 - g * 0.419 - ba * 0.081 + 128.5);
      pseudocolor[index][0] = y < 0 ? y + 256 : y;
      pseudocolor[index][1] = u < 0 ? u + 256 : u;
      pseudocolor[index][2] = v < 0 ? v + 256 : v;
      index++;
    }

    return pseudocolor;
  }

  /**
   * Format the time into a string
   */
  public static String formatDateToString() {
    // The pattern yields a 15-character stamp: date digits, an underscore, then 24-hour time
    // digits, in the default time zone and locale.
    SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
    return currentDate.format(new Date(System.currentTimeMillis()));
  }

  /**
   * Gets the RGB data of two RGB colors in the gradient transform
   * 获取渐变变换中的两个RGB色值之间的RGB数据
   */
  private static byte[] generateDataByTwoColor(int scope, boolean last, int[] start, int[] end) {
    // startR、startG、startB是初始rgb颜色，endR,endG,endB是终止rgb颜色
    // 通过起始色和终止色可以计算出渐变变换，由start变换到end的梯度为scope
    // 我们从start开始，每次变换的rgb的比值为r，g，b，直到变换到end则停止。
    int startR = start[0];
    int startG = start[1];
    int startB = start[2];

    int endR = end[0];
    int endG = end[1];
    int endB = end[2];

    // 定义了一个变换的梯度矩阵，二维，[r,g,b]表示梯度矩阵中每一个比值
    int[][] rgb;
    // A segment normally emits scope colors, starting at start and stopping one short of end,
    // because the next segment begins at that end color. Only the last segment adds the end color
    // itself, so neighbouring segments never repeat a color.
    int length;
    if (last) { //如果是最后一段线性渐变的数组，把终点位也放到数组中
      rgb = new int[scope + 1][3];
      length = scope + 1;
    } else {
      rgb = new int[scope][3];
      length = scope;
    }
    // 此处就是发变换处梯度矩阵rgb中的第index个渐变色rgb
    for (int i = 0; i < length; i++) {
      // Linear interpolation with integer division, which truncates toward zero; scope must be
      // above zero. Example: a start red of 0, an end red of 255 and a scope of 4 give 0, 63, 127
      // and 191, plus 255 when last is true.
      int r = startR + (endR - startR) * i / scope;
      int g = startG + (endG - startG) * i / scope;
      int b = startB + (endB - startB) * i / scope;
      rgb[i] = new int[] {r, g, b};
    }

    byte[] data = null;
    for (int i = 0; i < rgb.length; i++) {
      // The int-to-byte cast keeps the low 8 bits, so 255 is stored as -1; readers get it back
      // with & 0xFF or +256.
      byte[] streamR = new byte[] {(byte) rgb[i][0]};
      byte[] streamG = new byte[] {(byte) rgb[i][1]};
      byte[] streamB = new byte[] {(byte) rgb[i][2]};
      // Output is interleaved R, G, B, three bytes per color, so its length is 3 * rgb.length;
      // each step rebuilds the array through mergeBytes.
      if (data == null) {
        data = mergeBytes(streamR, streamG, streamB);
      } else {
        data = mergeBytes(data, streamR, streamG, streamB);
      }
    }
    return data;
  }

  /**
   * Generate calibration color process data
   */
  public static byte[] generatePseudocolorData(int[][]... rgb) {
    // Each argument is one gradient node: node[0][0] is its position on the palette scale and
    // node[1] is its {r, g, b} color. At least two nodes are needed to form a segment; with fewer,
    // null is returned.
    if (rgb.length < 2) {
      return null;
    }
    byte[] data = null;
    for (int i = 0; i < rgb.length - 1; i++) {
      int startValue = rgb[i][0][0];
      int endValue = rgb[i + 1][0][0];

      int[] start = rgb[i][1];
      int[] end = rgb[i + 1][1];

      // Nodes must come in increasing position order, since scope is the gap from this node to the
      // next one.
      int scope = endValue - startValue;
      boolean last;
      // Only the final pair adds its end color, so the total color count is the last position
      // minus the first position, plus one. Example: nodes at 0, 128 and 255 give 128 + 128 = 256
      // colors, or 768 bytes, which matches the 256 rows of convertRGBPseudocolorData.
      if (i == rgb.length - 2) {
        last = true;
      } else {
        last = false;
      }
      if (data == null) {
        // 创建连续渐变的渐变画笔,给定始末节点值，初始色和结束色
        data = generateDataByTwoColor(scope, last, start, end);
      } else {
        // 创建连续渐变的渐变画笔,给定始末节点值，初始色和结束色
        byte[] data2 = generateDataByTwoColor(scope, last, start, end);
        // Segments are appended in node order.
        data = mergeBytes(data, data2);
      }
    }
    return data;
  }

  /**
   * Get serial number information
   */
  public static SNInfo getSNInfo(DeviceType currentDeviceType, String serial) {
    // A null or empty serial is rejected with an unchecked exception before any decoding starts.
    if (serial == null || serial.equals("")) {
      throw new RuntimeException("Invalid parameter.");
    }
    SNInfo snInfo = new SNInfo();
    // P2 serials are read by fixed character positions. Each field is decoded only when the serial
    // is long enough to hold it, and an unknown code leaves that field null instead of failing.
    // Example: a serial beginning YTC38043 gives origin YF, model TC系列, resolution 384 and lens
    // 4.3mm.
    if (DeviceType.P2.equals(currentDeviceType)) {
      String productArea = null;
      if (serial.length() >= 1) {
        String area = serial.substring(0, 1);
        if (area.equals("Y")) {
          productArea = "YF";
        } else if (area.equals("R")) {
          productArea = "AR";
        }
      }
      snInfo.setOrigin(productArea);

      String productName = null;
      if (serial.length() >= 3) {
        String name = serial.substring(1, 3);
        if (name.equals("MN")) {
          productName = "WN系列";
        } else if (name.equals("TB")) {
          productName = "TB系列";
        } else if (name.equals("TC")) {
          productName = "TC系列";
        } else if (name.startsWith("G")) {
          productName = "GL系列";
        }
      }
      snInfo.setModelName(productName);

      String resolution = null;
      if (serial.length() >= 5) {
        String res = serial.substring(3, 5);
        if (res.equals("16")) {
          resolution = "160";
        } else if (res.equals("25")) {
          resolution = "256";
        } else if (res.equals("26")) {
          resolution = "265";
        } else if (res.equals("38")) {
          resolution = "384";
        } else if (res.equals("32")) {
          resolution = "320";
        } else if (res.equals("61")) {
          resolution = "612";
        } else if (res.equals("64")) {
          resolution = "640";
        } else if (res.equals("12")) {
          resolution = "1280";
        }
      }
      snInfo.setResolution(resolution);

      String cameraLens = null;
      if (serial.length() >= 8) {
        String lens = serial.substring(5, 8);
        if (lens.equals("020")) {
          cameraLens = "2.0mm";
        } else if (lens.equals("032")) {
          cameraLens = "3.2mm";
        } else if (lens.equals("043")) {
          cameraLens = "4.3mm";
        } else if (lens.equals("089")) {
          cameraLens = "8.9mm";
        } else if (lens.equals("091")) {
          cameraLens = "9.1mm";
        } else if (lens.equals("130")) {
          cameraLens = "13mm";
        } else if (lens.equals("135")) {
          cameraLens = "13.5mm";
        } else if (lens.equals("150")) {
          cameraLens = "15mm";
        } else if (lens.equals("300")) {
          cameraLens = "30mm";
        } else if (lens.equals("445")) {
          cameraLens = "44.5mm";
        } else if (lens.equals("500")) {
          cameraLens = "50mm";
        }
      }
      snInfo.setCameraLens(cameraLens);

      // Character 8 is kept raw as the reserved field.
      snInfo.setReserved(serial.length() >= 9 ? serial.substring(8, 9) : null);

      String year = null;
      if (serial.length() >= 10) {
        String yearOri = serial.substring(9, 10);
        if (yearOri.equals("A")) {
          year = "2020";
        } else if (yearOri.equals("B")) {
          year = "2021";
        } else if (yearOri.equals("C")) {
          year = "2022";
        } else if (yearOri.equals("D")) {
          year = "2023";
        } else if (yearOri.equals("E")) {
          year = "2024";
        } else if (yearOri.equals("F")) {
          year = "2025";
        } else if (yearOri.equals("G")) {
          year = "2026";
        } else if (yearOri.equals("H")) {
          year = "2027";
        } else if (yearOri.equals("J")) {
          year = "2028";
        } else if (yearOri.equals("K")) {
          year = "2029";
        } else if (yearOri.equals("L")) {
          year = "2030";
        } else if (yearOri.equals("M")) {
          year = "2031";
        } else if (yearOri.equals("N")) {
          year = "2032";
        } else if (yearOri.equals("P")) {
          year = "2033";
        } else if (yearOri.equals("Q")) {
          year = "2034";
        } else if (yearOri.equals("R")) {
          year = "2035";
        } else if (yearOri.equals("S")) {
          year = "2036";
        } else if (yearOri.equals("T")) {
          year = "2037";
        } else if (yearOri.equals("U")) {
          year = "2038";
        } else if (yearOri.equals("V")) {
          year = "2039";
        } else if (yearOri.equals("W")) {
          year = "2040";
        } else if (yearOri.equals("X")) {
          year = "2041";
        } else if (yearOri.equals("Y")) {
          year = "2042";
        } else if (yearOri.equals("Z")) {
          year = "2043";
        }
      }
      snInfo.setYear(year);

      // Characters 10-13 are kept raw as month and day. Everything from index 14 on is the stream
      // code, which is null when nothing follows.
      snInfo.setMonthDay(serial.length() >= 14 ? serial.substring(10, 14) : null);

      snInfo.setStreamCode(serial.length() > 14 ? serial.substring(14) : null);
    } else if (DeviceType.TC1_C.equals(currentDeviceType)
        || DeviceType.TC1_BE.equals(currentDeviceType)
        || DeviceType.TC1_A.equals(currentDeviceType)
        || DeviceType.TC1_AM.equals(currentDeviceType)
        || DeviceType.WN_256.equals(currentDeviceType)) {
      // These device types use another layout: a four-character year, a two-character month, a
      // two-character day, and then the stream code from index 8.
      snInfo.setYear(serial.length() >= 4 ? serial.substring(0, 4) : null);

      String month = null;
      if (serial.length() >= 6) {
        month = serial.substring(4, 6);
        // Months 10-12 are written as 0A, 0B and 0C so that the field stays two characters long;
        // other values pass through unchanged.
        if (month.equals("0A")) {
          month = "10";
        } else if (month.equals("0B")) {
          month = "11";
        } else if (month.equals("0C")) {
          month = "12";
        }
      }

      String day = null;
      if (serial.length() >= 8) {
        day = serial.substring(6, 8);
        try {
          int temp = Integer.parseInt(day);
          // The day is stored offset by 30, so 45 becomes 15. A non-numeric day keeps its raw text
          // after the stack trace is printed.
          day = temp - 30 + "";
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
      // String concatenation turns a missing month or day into the text null, so a short serial
      // yields null-null instead of a null field.
      snInfo.setMonthDay(month + "-" + day);

      snInfo.setStreamCode(serial.length() > 8 ? serial.substring(8) : null);
    }

    // Device types outside both branches get an SNInfo with no field set.
    return snInfo;
  }

  /**
   * Get part number information
   */
  public static PNInfo getPNInfo(DeviceType currentDeviceType, String partNo) {
    // TextUtils.isEmpty already covers null; either case is rejected with an unchecked exception.
    if (partNo == null || TextUtils.isEmpty(partNo)) {
      throw new RuntimeException("Invalid parameter.");
    }
    PNInfo pnInfo = new PNInfo();
    // P2 part numbers hold the product name at 0-7, the resolution code at 7-10, lens digits at
    // 10-13, a gain mode letter at 16 and a measurement code at 17-19. After these come an
    // optional reserved part and a part number that follows the first dash.
    if (DeviceType.P2.equals(currentDeviceType)) {
      pnInfo.setProductName(partNo.length() >= 7 ? partNo.substring(0, 7) : null);

      String resolution = null;
      if (partNo.length() >= 10) {
        String res = partNo.substring(7, 10);
        if (res.equals("256")) {
          resolution = "256*192";
        } else if (res.equals("160")) {
          resolution = "160*120";
        }
      }
      pnInfo.setResolution(resolution);

      String cameraLens = null;
      // The lens is decoded only once the string reaches 16 characters, although only characters
      // 10-13 are read.
      if (partNo.length() >= 16) {
        String cameraLensOri = partNo.substring(10, 13);
        cameraLens = cameraLensOri;
        try {
          int temp = Integer.parseInt(cameraLensOri);
          // The digits are tenths of a millimetre: 032 gives 3.2 and 130 gives 13.0, so the result
          // reads 焦距3.2mm. Non-numeric digits are kept as text.
          float lens = (float) (temp / 10.0);
          cameraLens = lens + "";
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        cameraLens = "焦距" + cameraLens + "mm";
      }
      pnInfo.setCameraLens(cameraLens);

      GainMode gainMode = null;
      if (partNo.length() >= 17) {
        String gainModeStr = partNo.substring(16, 17);
        if (gainModeStr.equals("H")) {
          gainMode = GainMode.GAIN_MODE_HIGH;
        } else if (gainModeStr.equals("S")) {
          gainMode = GainMode.GAIN_MODE_HIGH_LOW;
        }
      }
      pnInfo.setGainMode(gainMode);

      String measurement = null;
      if (partNo.length() >= 19) {
        String str = partNo.substring(17, 19);
        if (str.equals("WR")) {
          measurement = "工业测温";
        } else if (str.equals("CR")) {
          measurement = "生物测温";
        } else if (str.equals("NR")) {
          measurement = "无测温";
        }
      }
      pnInfo.setMeasurement(measurement);
      // Reserved holds the text between index 19 and the first dash when that dash lies beyond
      // index 19. The part number is everything after the dash. Without a dash, both stay unset.
      if (partNo.contains("-")) {
        int index = partNo.indexOf("-");
        pnInfo.setReserved(index > 19 ? partNo.substring(19, index) : null);
        pnInfo.setPartNo(partNo.length() > index ? partNo.substring(index + 1) : null);
      }
    } else if (DeviceType.TC1_C.equals(currentDeviceType)
        || DeviceType.TC1_BE.equals(currentDeviceType)
        || DeviceType.TC1_A.equals(currentDeviceType)
        || DeviceType.TC1_AM.equals(currentDeviceType)
        || DeviceType.WN_256.equals(currentDeviceType)) {
      // Uses the same positions as P2, except that RR replaces NR among the measurement codes and
      // the reserved part and part number sit at fixed indexes.
      pnInfo.setProductName(partNo.length() >= 7 ? partNo.substring(0, 7) : null);
      String resolution = null;
      if (partNo.length() >= 10) {
        String res = partNo.substring(7, 10);
        if (res.equals("256")) {
          resolution = "256*192";
        } else if (res.equals("160")) {
          resolution = "160*120";
        }
      }
      pnInfo.setResolution(resolution);
      String cameraLens = null;
      if (partNo.length() >= 16) {
        String cameraLensOri = partNo.substring(10, 13);
        cameraLens = cameraLensOri;
        try {
          int temp = Integer.parseInt(cameraLensOri);
          float lens = (float) (temp / 10.0);
          cameraLens = lens + "";
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        cameraLens = "焦距" + cameraLens + "mm";
      }
      pnInfo.setCameraLens(cameraLens);

      GainMode gainMode = null;
      if (partNo.length() >= 17) {
        String gainModeStr = partNo.substring(16, 17);
        if (gainModeStr.equals("H")) {
          gainMode = GainMode.GAIN_MODE_HIGH;
        } else if (gainModeStr.equals("S")) {
          gainMode = GainMode.GAIN_MODE_HIGH_LOW;
        }
      }
      pnInfo.setGainMode(gainMode);

      String measurement = null;
      if (partNo.length() >= 19) {
        String str = partNo.substring(17, 19);
        if (str.equals("WR")) {
          measurement = "工业测温";
        } else if (str.equals("CR")) {
          measurement = "生物测温";
        } else if (str.equals("RR")) {
          measurement = "粗略测温";
        }
      }
      pnInfo.setMeasurement(measurement);
      pnInfo.setReserved(partNo.length() > 21 ? partNo.substring(19, 21) : null);

      // Needs at least 22 characters; a shorter part number throws
      // StringIndexOutOfBoundsException.
      pnInfo.setPartNo(partNo.substring(22));
    } else if (DeviceType.WN_320.equals(currentDeviceType)
        || DeviceType.WN_384.equals(currentDeviceType)
        || DeviceType.WN_640.equals(currentDeviceType)
        || DeviceType.WN_1280.equals(currentDeviceType)
        || DeviceType.GL_640.equals(currentDeviceType)
        || DeviceType.GL_1280.equals(currentDeviceType)) {
      // The WN and GL layout holds the product name at 0-7, focal digits at 8-11, aperture digits
      // at 11-13, a gain letter at 14 and measurement at 15-17. Then come the focus type at 17,
      // the lens variant at 18 and the part number from index 20.
      pnInfo.setProductName(partNo.length() >= 7 ? partNo.substring(0, 7) : null);

      String cameraLens = null;
      if (partNo.length() >= 11) {
        String cameraLensOri = partNo.substring(8, 11);
        cameraLens = cameraLensOri;
        try {
          int temp = Integer.parseInt(cameraLensOri);
          float lens = (float) (temp / 10.0);
          cameraLens = lens + "";
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        cameraLens = cameraLens + "mm";
      }
      // In this layout the focal value (for example, 130 gives 13.0mm) is stored through
      // setResolution.
      pnInfo.setResolution(cameraLens);

      String aperture = null;
      if (partNo.length() >= 16) {
        String apertureOri = partNo.substring(11, 13);
        aperture = apertureOri;
        try {
          int temp = Integer.parseInt(apertureOri);
          float lens = (float) (temp / 10.0);
          aperture = lens + "";
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        // Aperture digits are tenths as well, so 10 gives F1.0.
        aperture = "F" + aperture;
      }
      pnInfo.setCameraLens(aperture);

      GainMode gainMode = null;
      if (partNo.length() >= 15) {
        String gainModeStr = partNo.substring(14, 15);
        if (gainModeStr.equals("H")) {
          gainMode = GainMode.GAIN_MODE_HIGH;
        } else if (gainModeStr.equals("S")) {
          gainMode = GainMode.GAIN_MODE_HIGH_LOW;
        }
      }
      pnInfo.setGainMode(gainMode);

      String measurement = null;
      if (partNo.length() >= 17) {
        String str = partNo.substring(15, 17);
        if (str.equals("WR")) {
          measurement = "工业测温";
        } else if (str.equals("NR")) {
          measurement = "单成像";
        }
      }
      pnInfo.setMeasurement(measurement);

      String focusType = null;
      if (partNo.length() >= 18) {
        String str = partNo.substring(17, 18);
        if (str.equals("S")) {
          focusType = "定焦";
        } else if (str.equals("M")) {
          focusType = "手调";
        } else if (str.equals("E")) {
          focusType = "电调";
        }
      }
      pnInfo.setFocusType(focusType);

      String cameraNo = null;
      if (partNo.length() >= 19) {
        String cameraNoOri = partNo.substring(18, 19);
        if (cameraNoOri.equals("A")) {
          cameraNo = "该焦距、f数、调焦模式的第一款镜头";
        } else if (cameraNoOri.equals("B")) {
          cameraNo = "第二款镜头";
        }
      }
      pnInfo.setCameraNo(cameraNo);

      // Needs at least 20 characters; a shorter part number throws
      // StringIndexOutOfBoundsException.
      pnInfo.setPartNo(partNo.substring(20));
    }

    // Device types outside the three branches get a PNInfo with nothing set.
    return pnInfo;
  }

  /**
   * Read configuration file
   */
  public static byte[] getTauData(Context context, String fileName) {
    // Reads a file from the app's assets: the buffer is sized with available() and filled by one
    // read call.
    AssetManager am = context.getAssets();
    byte[] b = null;
    InputStream is = null;
    try {
      is = am.open(fileName);
      b = new byte[is.available()];
      is.read(b);
    } catch (IOException e) {
      // An IOException only prints its stack trace and is not rethrown, so the result is null when
      // the asset could not be opened.
      e.printStackTrace();
    } finally {
      // The stream is closed in finally, whether or not the read succeeded.
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return b;
  }

  /**
   * Combine the byte[] arrays into one array
   */
  private static byte[] mergeBytes(byte[]... a) {
    // Arrays are joined in argument order, so {1, 2} and {3} give {1, 2, 3}; a null element throws
    // NullPointerException.
    int length = 0;
    for (int i = 0; i < a.length; i++) {
      length += a[i].length;
    }
    byte[] data = new byte[length];
    int current = 0;
    for (int i = 0; i < a.length; i++) {
      System.arraycopy(a[i], 0, data, current, a[i].length);
      current += a[i].length;
    }
    return data;
  }

  public static String toHexString(byte value) {
    // Masking reads the byte as unsigned, and a single hex digit is zero-padded. So 10 gives 0x0a
    // and -1 gives 0xff, always in lowercase.
    String res = Integer.toHexString(value & 0xFF);
    if (res.length() == 1) {
      return "0x" + "0" + res;
    }
    return "0x" + res;
  }
}
