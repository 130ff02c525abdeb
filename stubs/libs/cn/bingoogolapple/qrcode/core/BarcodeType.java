// Stands in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode.core, not served): CUSTOM means the
// formats and options come from the hints given to setType.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    CUSTOM
}
