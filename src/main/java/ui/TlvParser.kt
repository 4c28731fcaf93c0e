package ui

/**
 * Reads a BharatQR (EMV merchant QR) payload: a run of elements, each a 2-character tag, a
 * 2-digit length and a value of that many characters. The values of templates 26, 27, 28 and 62
 * are themselves such elements (sub-tags).
 */
class TlvParser {
    companion object {
        /** Templates whose value is read again as sub-tags. */
        private val TEMPLATES = arrayOf("26", "27", "28", "62")

        /** Called by the caller when a payload turns out to be bad data. */
        @JvmField
        var invalidDataCallback: (() -> Unit)? = null

        /**
         * Reads the element that starts at index and hands it to callback with the index of the
         * next element; bad data (no room for tag and length, a length that is not 2 digits, or
         * a value running past the end) hands null and the same index.
         */
        fun parseAt(data: String, index: Int, callback: (Tlv?, Int) -> Unit) {
            val tlv = read(data, index)
            if (tlv == null) {
                callback(null, index)
            } else {
                callback(tlv, index + 4 + tlv.length)
            }
        }

        private fun read(data: String, index: Int): Tlv? {
            if (index + 4 > data.length) return null
            val tag = data.substring(index, index + 2)
            val lengthText = data.substring(index + 2, index + 4)
            if (!lengthText.all { it in '0'..'9' }) return null
            val length = lengthText.toInt()
            if (index + 4 + length > data.length) return null
            val value = data.substring(index + 4, index + 4 + length)
            return Tlv(tag, length, value, if (tag in TEMPLATES) subTags(value) else emptyList())
        }

        /** The sub-tags of a template value, up to the first bad one. */
        private fun subTags(value: String): List<Tlv> {
            val list = ArrayList<Tlv>()
            var index = 0
            while (index < value.length) {
                val tlv = read(value, index) ?: break
                list.add(tlv)
                index += 4 + tlv.length
            }
            return list
        }

        /** One element: its tag, its length, its value and, for a template, its sub-tags. */
        data class Tlv(
            @JvmField val tag: String,
            @JvmField val length: Int,
            @JvmField val value: String,
            @JvmField val subTags: List<Tlv>
        )
    }
}
