// Does what the Android Gradle plugin would: unpacks each AAR dependency and points its artifact at
// its classes.jar, so that Kotlin, javac and surefire see the classes; compiles the app's and the
// libraries' resources into target/resources.ap_ with aapt; and writes each library's R class from
// its R.txt with the ids of the merged target/R.txt.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def libraries = []
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(aars, "${artifact.groupId}-${artifact.artifactId}-${artifact.version}")
    if (!dir.exists()) {
        def unpacked = new File(aars, dir.name + '.tmp')
        unpacked.deleteDir()
        def zip = new ZipFile(artifact.file)
        zip.entries().findAll { !it.directory }.each { entry ->
            def out = new File(unpacked, entry.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(entry).bytes
        }
        zip.close()
        // aapt v1 rejects a format on a redeclared android: attribute (constraintlayout does that).
        def res = new File(unpacked, 'res')
        if (res.directory) res.eachFileRecurse { file ->
            if (file.name.endsWith('.xml') && file.parentFile.name.startsWith('values')) {
                file.text = file.text.replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
                        .replaceAll(/(<attr name="android:[^"]*") format="[^"]*"/, '$1')
            }
        }
        unpacked.renameTo(dir)
    }
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler = new DefaultArtifactHandler('aar').tap { addedToClasspath = true }
    libraries << dir
}

def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
libraries.each { dir ->
    def res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) command += ['-S', res.path]
}
def aaptOut = new File(target, 'aapt')
aaptOut.mkdirs()
command += ['-I', project.properties['framework.res'], '-F', new File(target, 'resources.ap_').path,
            '-J', aaptOut.path, '--output-text-symbols', target.path]
def process = new ProcessBuilder(command).directory(project.basedir).redirectErrorStream(true).start()
def output = process.inputStream.text
if (process.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + output)

// "int[] styleable Name { ... }" and "int type name value" lines, keyed by type and name.
def merged = [:]
new File(target, 'R.txt').eachLine { line ->
    def parts = line.split(' ', 4)
    merged["${parts[1]} ${parts[2]}"] = parts[3]
}
def generated = new File(target, 'generated-sources/aar-r')
libraries.each { dir ->
    def symbols = new File(dir, 'R.txt')
    if (!symbols.exists() || symbols.length() == 0) return
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def types = [:].withDefault { [] }
    symbols.eachLine { line ->
        def parts = line.split(' ', 4)
        def value = merged["${parts[1]} ${parts[2]}"]
        if (value == null) return
        types[parts[1]] << "    public static final ${parts[0]} ${parts[2]} = ${value};"
    }
    def source = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, fields ->
        source << "  public static final class ${type} {\n" << fields.join('\n') << "\n  }\n"
    }
    source << "}\n"
    def file = new File(generated, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = source.toString()
}
