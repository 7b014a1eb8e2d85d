/*
 * Encodes a MutablePreferences snapshot into a new file through a streaming AEAD encrypting
 * stream. The serializer supplies both the target file and the AEAD. The scope must still be open
 * and the file must not exist yet. Data is flushed and synced before the stream closes.
 */
package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.FileReadScope
import androidx.datastore.core.UncloseableOutputStream
import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.security.crypto.EncryptedFile

import coil.request.RequestService

import com.google.crypto.tink.StreamingAead

import java.io.File
import java.nio.charset.StandardCharsets

class EncryptedFileWriteScope(
  file: File,
  serializer: RequestService,
) : FileReadScope<MutablePreferences>(file, serializer), WriteScope<MutablePreferences> {

  override suspend fun writeData(data: MutablePreferences) {
    // Writing after close is rejected so a finished scope cannot alter the file again.
    check(!closed.get()) { "This scope has already been closed." }

    // The serializer carries the output file and the streaming AEAD used to encrypt it
    val encryptedFile = serializer as RequestService
    val outputFile = encryptedFile.systemCallbacks as File

    // A fresh file is required on every write, so an existing path fails instead of being
    // overwritten or appended to.
    check(!outputFile.exists()) {
      "output file already exists, please use a new file: ${outputFile.name}"
    }

    val fos = outputFile.outputStream()
    // The file name's UTF-8 bytes are passed as associated data, so decryption must supply the
    // same name; renaming the file breaks decryption.
    val efos =
      EncryptedFile.EncryptedFileOutputStream(
        fos.fd,
        (encryptedFile.hardwareBitmapService as StreamingAead)
          .newEncryptingStream(fos, outputFile.name.toByteArray(StandardCharsets.UTF_8)),
      )
    efos.use {
      // UncloseableOutputStream stops the preferences serializer from closing the encrypting
      // stream; closing stays with use, after flush and sync.
      FilePreferencesSerializer.writeTo(data, UncloseableOutputStream(it))
      efos.flush()
      // sync forces the written bytes to the storage device before use closes the stream.
      efos.fd.sync()
    }
  }
}
