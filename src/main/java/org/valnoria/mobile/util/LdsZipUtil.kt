/*
 * Copies data into and out of zip archives, reading from the local file system or from the app's
 * bundled assets, and logs failures with Timber instead of throwing them. Most public methods
 * report success as a Boolean. Each method opens its own streams and closes them in finally
 * through the quiet-close extension, so a failing close never replaces the result. unZip,
 * unZipAsset and the FileInputStream overload all pass their stream to the ZipInputStream overload
 * of unZipFiles, which writes out each entry. Every copy moves through a fixed 1024-byte buffer.
 */
package org.valnoria.mobile.util

import android.content.res.AssetManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * A single instance is injected with the AssetManager that unZipAsset reads from.
 */
@Singleton
class LdsZipUtil
@Inject constructor(
    private val assetManager: AssetManager
) {
    companion object {
        /**
         * Size of each read; a read can return fewer bytes, so every loop writes only the count it
         * got back.
         */
        private const val BUFFER_SIZE = 1024
    }

    // ZipFile looks up one entry by its exact name and writes it over outFile, truncating any
    // earlier content. Returns false when the entry is missing or an IOException occurs; by then
    // outFile may already exist with partial content.
    fun extractZipEntryFromFile(zipFile: File, fileNameInZip: String, outFile: File): Boolean {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var zip: ZipFile? = null
        try {
            zip = ZipFile(zipFile)
            val entry = zip.getEntry(fileNameInZip)
            if (entry == null) {
                Timber.e("extractZipEntryFromFile error: [%s] does not exist in zip [%s]", fileNameInZip, zipFile.name)
                return false
            }
            inputStream = zip.getInputStream(entry)
            outputStream = FileOutputStream(outFile, false)
            copyFile(inputStream, outputStream)
            return true
        } catch (e: IOException) {
            Timber.e(e, "Error extracting file from zip")
            return false
        } finally {
            // All three resources are closed whatever the outcome, and any that were never opened
            // are still null and skipped.
            inputStream.closeQuietly()
            outputStream.closeQuietly()
            try {
                zip?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    // Copies until read returns -1; neither stream is flushed or closed here, so the caller owns
    // both.
    private fun copyFile(inputStream: InputStream, out: OutputStream) {
        val buffer = ByteArray(BUFFER_SIZE)
        var len = inputStream.read(buffer)
        while (len != -1) {
            out.write(buffer, 0, len)
            len = inputStream.read(buffer)
        }
    }

    /**
     * Zip a source file into a new file at destination.
     *
     * @param sourceFile
     * Source file to zip.
     * @param destinationFile
     * Resulting file path of zipped file.
     * @return Boolean indicating success.
     */
    fun zip(sourceFile: File?, destinationFile: String?): Boolean {
        // Returns false without touching disk when the source is absent or no destination path is
        // given.
        if (sourceFile == null || !sourceFile.exists() || destinationFile.isNullOrEmpty()) {
            return false
        }

        var bufferedZipOutputStream: ZipOutputStream? = null
        var bufferedInputStream: InputStream? = null
        val data = ByteArray(BUFFER_SIZE)

        try {
            // The destination is created or truncated, and the archive gets one entry named with
            // the source's bare file name, so no directory path is stored.
            bufferedZipOutputStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(destinationFile)))
            bufferedInputStream = BufferedInputStream(FileInputStream(sourceFile), BUFFER_SIZE)

            bufferedZipOutputStream.putNextEntry(ZipEntry(sourceFile.name))

            var count = bufferedInputStream.read(data, 0, BUFFER_SIZE)
            while (count != -1) {
                bufferedZipOutputStream.write(data, 0, count)
                count = bufferedInputStream.read(data, 0, BUFFER_SIZE)
            }
            // finish writes the zip central directory; without it the archive cannot be read even
            // though the entry data is present.
            bufferedZipOutputStream.finish()
            bufferedZipOutputStream.flush()
            return true
        } catch (e: Exception) {
            // Any Exception, not only IOException, is logged here and the method then returns
            // false.
            Timber.e(e, "Error zipping file [%s]", sourceFile.absolutePath)
        } finally {
            bufferedInputStream.closeQuietly()
            bufferedZipOutputStream.closeQuietly()
        }
        return false
    }

    fun unZip(sourceFilename: String?, targetDirectoryName: String?): Boolean {
        if (sourceFilename == null || targetDirectoryName == null) {
            return false
        }

        var outputDirectoryName = targetDirectoryName
        // Appends a separator when the path lacks one at the end, so "out/data" becomes
        // "out/data/".
        if (outputDirectoryName.lastIndexOf(File.separator) != outputDirectoryName.length - 1) {
            outputDirectoryName = outputDirectoryName + File.separator
        }

        var fileInputStream: FileInputStream? = null
        var bufferedZipInputStream: ZipInputStream? = null

        try {
            fileInputStream = FileInputStream(sourceFilename)
            bufferedZipInputStream = ZipInputStream(BufferedInputStream(fileInputStream))
            File(outputDirectoryName).mkdirs()

            return unZipFiles(bufferedZipInputStream, outputDirectoryName)
        } catch (e: IOException) {
            Timber.e(e, "Error unzipping file [%s]", sourceFilename)
            return false
        } finally {
            fileInputStream.closeQuietly()
            bufferedZipInputStream.closeQuietly()
        }
    }

    /**
     * Unzip zipped asset file into a provided target directory.
     *
     * @param assetZipFilename
     * Zipped asset file.
     * @param outputDirectory
     * Output directory that unzipped files will be directed into.
     */
    fun unZipAsset(assetZipFilename: String, outputDirectory: String) {
        // Returns nothing: IOExceptions are logged, while an IllegalStateException from unZipFiles
        // is not caught here.
        var bufferedZipInputStream: ZipInputStream? = null
        var bufferedInputStream: InputStream? = null

        try {
            bufferedInputStream = assetManager.open(assetZipFilename)
            bufferedZipInputStream = ZipInputStream(bufferedInputStream)
            unZipFiles(bufferedZipInputStream, outputDirectory)
        } catch (e: IOException) {
            Timber.e(e, "Failed to unZipAsset")
        } finally {
            bufferedZipInputStream.closeQuietly()
            bufferedInputStream.closeQuietly()
        }
    }

    // Adds buffering and zip decoding around the raw stream; it returns no result and does not
    // close the stream, so the caller closes zipInFileStream.
    fun unZipFiles(zipInFileStream: FileInputStream, outputDirectory: String) {
        val bufferedZipInputStream = ZipInputStream(BufferedInputStream(zipInFileStream))
        unZipFiles(bufferedZipInputStream, outputDirectory)
    }

    /**
     * @param bufferedZipInputStream
     * Zipped data as a [ZipInputStream].
     * @param outputDirectory
     * Output directory that unzipped files will be directed into.
     */
    fun unZipFiles(bufferedZipInputStream: ZipInputStream, outputDirectory: String): Boolean {
        // Create the output directory if needed
        val outputDirectoryFile = File(outputDirectory)
        // Runs outside the try, so a directory that cannot be created surfaces as an
        // IllegalStateException rather than as false.
        if (!outputDirectoryFile.exists() && !outputDirectoryFile.mkdirs()) {
            val errorMessage = String.format("Cannot create output directory: [%s]", outputDirectory)
            throw IllegalStateException(errorMessage)
        }

        var fileOutputStream: FileOutputStream? = null

        val data = ByteArray(BUFFER_SIZE)

        try {
            // Entries must resolve inside the output directory
            val outputDirectoryPath = outputDirectoryFile.canonicalPath + File.separator

            var entry: ZipEntry? = bufferedZipInputStream.nextEntry

            while (entry != null) {
                // Zip entry name
                val unzippedFilename = entry.name

                // Create file in desired destination
                val pathEnding = if (outputDirectory.endsWith("/")) {
                    ""
                } else {
                    "/"
                }

                // The check compares canonical paths, so ".." and symlinks are resolved first; for
                // example, entry "../x" under "/data/out" gives "/data/x/", which does not start
                // with "/data/out/", and the whole extraction stops with false.
                var unzippedFile = File(outputDirectory + pathEnding + unzippedFilename)
                if (!(unzippedFile.canonicalPath + File.separator).startsWith(outputDirectoryPath)) {
                    throw IOException("Zip entry outside of output directory: [$unzippedFilename]")
                }

                if (entry.isDirectory) {
                    unzippedFile.mkdirs()
                } else {
                    // Creates parent directories for entries whose directory records are absent or
                    // come later in the archive.
                    unzippedFile.parentFile.mkdirs()
                    unzippedFile.createNewFile()

                    // Read zip entry contents
                    var count = bufferedZipInputStream.read(data, 0, BUFFER_SIZE)

                    // Write read data to file output stream
                    fileOutputStream = FileOutputStream(unzippedFile, false)
                    while (count != -1) {
                        fileOutputStream.write(data, 0, count)
                        count = bufferedZipInputStream.read(data, 0, BUFFER_SIZE)
                    }
                    fileOutputStream.flush()

                    // Close file output stream
                    fileOutputStream.close()

                    // Close entry
                    bufferedZipInputStream.closeEntry()
                }
                entry = bufferedZipInputStream.nextEntry
            }
            return true
        } catch (e: IOException) {
            Timber.e(e, "Error unzipping files")
        } finally {
            // Closes the last file stream if an exception left it open; closing one that is
            // already closed has no effect.
            fileOutputStream.closeQuietly()
        }
        // Reached only after a caught IOException; files written before the failure stay on disk.
        return false
    }

    // Skips a null receiver and discards IOExceptions from close, so cleanup in finally never
    // replaces a method's own result.
    private fun Closeable?.closeQuietly() {
        try {
            this?.close()
        } catch (ignored: IOException) {
        }
    }
}
