package com.alvoto.ctp.info

// Formats an IPv4 address stored as an int, lowest byte first, as dotted decimal.
object IntIpToStringIp : (Int) -> String {
    override fun invoke(ip: Int): String {
        // Masking after shr keeps negative ints in 0-255; 0x0100007F gives 127.0.0.1.
        return "" + (ip and 255) + "." + (ip shr 8 and 255) + "." + (ip shr 16 and 255) + "." + (ip shr 24 and 255)
    }
}
