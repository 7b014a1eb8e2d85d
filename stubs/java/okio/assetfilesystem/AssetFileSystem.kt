// Stand-in for okio-assetfilesystem (com.squareup.okio), which Maven Central does not serve:
// a read-only okio FileSystem over an app's assets, with the reads the app makes.
package okio.assetfilesystem

import android.content.res.AssetManager
import java.io.FileNotFoundException
import java.io.IOException
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source
import okio.source

class AssetFileSystem(private val assets: AssetManager) : FileSystem() {

    private fun name(path: Path) = path.toString().removePrefix("/")

    override fun source(file: Path): Source = try {
        assets.open(name(file)).source()
    } catch (e: IOException) {
        throw FileNotFoundException("no asset $file")
    }

    override fun metadataOrNull(path: Path): FileMetadata? = try {
        assets.open(name(path)).close()
        FileMetadata(isRegularFile = true)
    } catch (e: IOException) {
        if (assets.list(name(path)).isNullOrEmpty()) null else FileMetadata(isDirectory = true)
    }

    override fun list(dir: Path): List<Path> = listOrNull(dir) ?: throw FileNotFoundException("no asset directory $dir")

    override fun listOrNull(dir: Path): List<Path>? = assets.list(name(dir))?.takeIf { it.isNotEmpty() }?.map { dir / it }

    override fun canonicalize(path: Path): Path = path

    override fun openReadOnly(file: Path): FileHandle = throw IOException("asset file system is read-only streams only")
    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle = throw IOException("read-only")
    override fun sink(file: Path, mustCreate: Boolean): Sink = throw IOException("read-only")
    override fun appendingSink(file: Path, mustExist: Boolean): Sink = throw IOException("read-only")
    override fun createDirectory(dir: Path, mustCreate: Boolean) = throw IOException("read-only")
    override fun atomicMove(source: Path, target: Path) = throw IOException("read-only")
    override fun delete(path: Path, mustExist: Boolean) = throw IOException("read-only")
    override fun createSymlink(source: Path, target: Path) = throw IOException("read-only")
}
