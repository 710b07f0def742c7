package app.image.mapper

import coil.request.Options

import java.nio.ByteBuffer

/** Convert a [ByteArray] into a [ByteBuffer]. */
  class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

     /**
      * ByteBuffer.wrap does not copy, so later writes to the array show through the buffer.
      */
     override fun map(data: ByteArray, options: Options) = ByteBuffer.wrap(data)
}
