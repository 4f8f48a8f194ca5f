// Android glue for a plain Maven build; run by gmavenplus-plugin in generate-sources (bound: project, log).
// 1. Every AAR among the resolved dependencies (direct and transitive, any scope) is unpacked once into
//    target/aar/<group>.<artifact>-<version>/ and its Maven artifact is re-pointed at the unpacked classes.jar with a
//    "jar" handler: kotlin-maven-plugin, maven-compiler-plugin and surefire then all put it on their class paths.
// 2. aapt (Debian's aapt 1, API 29 framework-res.apk) links src/main/res + every AAR's res/ into target/resources.ap_,
//    writes the app's R.java and target/R.txt; each library package gets an R class with the names from its own R.txt
//    and the ids of the final table (what the Android Gradle plugin does).
// 3. The sources compiled: src/main/java less the first-commit files that the pom's app.excluded still lists
//    (copied to target/generated-sources/app), and stubs/android (stand-ins for libraries no registry serves);
//    stubs/server (the stand-in API server) and stubs/shadows (Robolectric shadows standing in for host services,
//    registered in src/test/resources/robolectric.properties) join the test sources.
// 4. A small manifest merge (target/AndroidManifest.xml) and, for Robolectric's binary resources,
//    target/test-classes/com/android/tools/test_config.properties.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.nio.file.Files
import java.nio.file.StandardCopyOption

def target = new File(project.build.directory)
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
def frameworkRes = new File(System.getenv('ANDROID_FRAMEWORK_RES') ?: '/usr/share/android-framework-res/framework-res.apk')
if (!frameworkRes.file) throw new IllegalStateException("no ${frameworkRes}: apt-get install aapt android-framework-res")

// aapt 1 cannot read some aapt 2 idioms that AARs carry; rewrite them while unpacking.
def sanitize = { String name, File f ->
  if (name ==~ /res\/values[^\/]*\/.*\.xml/) {
    f.text = f.getText('UTF-8')
        .replaceAll(/<id\s+name=("[^"]+")\s*\/>/, '<item type="id" name=$1/>')                  // <id name=".."/>
        .replaceAll(/(<attr\s+)format="[^"]*"\s+(name="android:)/, '$1$2')                      // re-typed android: attr
        .replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
        .replaceAll(/<dimen name=("[^"]+")>([0-9.]+%p?)<\/dimen>/, '<item name=$1 type="dimen" format="fraction">$2</item>')
  } else if (name ==~ /res\/.*\.xml/) {
    f.text = f.getText('UTF-8').replace('"@id/', '"@+id/')                                     // forward id references
  }
}
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true
def resDirs = [], libManifests = [], libraries = [:].withDefault { [] }   // libraries: package -> R.txt files
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(target, "aar/${a.groupId}.${a.artifactId}-${a.version}"), done = new File(dir, '.unpacked')
  if (!done.exists()) {
    dir.deleteDir()
    new ZipFile(a.file).withCloseable { zip ->
      zip.entries().findAll { !it.directory && !(it.name ==~ /res\/[^\/]*-v([3-9]\d)(-[^\/]*)?\/.*/) }.each { e ->
        // (res/*-v30 and newer are dropped: they name attrs/colors that API 29's framework-res lacks)
        def f = new File(dir, e.name); f.parentFile.mkdirs(); f.bytes = zip.getInputStream(e).bytes
        sanitize(e.name, f)
      }
    }
    done.text = ''
  }
  if (new File(dir, 'libs').directory) log.warn("${a}: jars in its libs/ are not on the class path")
  a.file = new File(dir, 'classes.jar'); a.artifactHandler = jarHandler
  if (new File(dir, 'res').directory) resDirs << new File(dir, 'res')
  libManifests << new File(dir, 'AndroidManifest.xml')
  def rTxt = new File(dir, 'R.txt'), pkg = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
  if (pkg.find() && rTxt.length() > 0 && pkg.group(1) != appPackage) libraries[pkg.group(1)] << rTxt
}

// A small manifest merger: the libraries' permissions and <application> components / meta-data (providers such as
// androidx.startup's, Firebase's component registrars) join the app's; "${applicationId}" becomes the app package.
def A = 'http://schemas.android.com/apk/res/android'
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def doc = dbf.newDocumentBuilder().parse(manifest), root = doc.documentElement
def application = root.getElementsByTagName('application').item(0)
def kids = { el -> def l = el.childNodes; (0..<l.length).collect { l.item(it) }.findAll { it.nodeType == 1 } }
def key = { el -> el.localName + ' ' + el.getAttributeNS(A, 'name') }
def known = (kids(root) + kids(application)).collectEntries { [key(it), it] }
libManifests.each { f ->
  def lib = dbf.newDocumentBuilder().parse(f).documentElement, pkg = lib.getAttribute('package')
  def libApp = lib.getElementsByTagName('application').item(0)
  def add = { el, parent ->
    def n = el.getAttributeNS(A, 'name'); if (n.startsWith('.')) el.setAttributeNS(A, 'android:name', pkg + n)
    def old = known[key(el)]
    if (old == null) { known[key(el)] = parent.appendChild(doc.importNode(el, true)) }
    else kids(el).findAll { it.localName == 'meta-data' && !kids(old).any { o -> key(o) == key(it) } }.each { old.appendChild(doc.importNode(it, true)) }
  }
  kids(lib).findAll { it.localName in ['uses-permission', 'permission'] }.each { add(it, root) }
  if (libApp != null) kids(libApp).each { add(it, application) }
}
def strip // drop tools:* attributes, fill ${applicationId}
strip = { el ->
  def attrs = el.attributes
  (0..<attrs.length).collect { attrs.item(it) }.each { at ->
    if (at.namespaceURI == 'http://schemas.android.com/tools') el.removeAttributeNode(at)
    else at.value = at.value.replace('${applicationId}', appPackage)
  }
  kids(el).each { strip(it) }
}
strip(root)
def mergedManifest = new File(target, 'AndroidManifest.xml')
javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(mergedManifest))

def gen = new File(target, 'generated-sources/r'); gen.deleteDir(); gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', mergedManifest, '-I', frameworkRes,
           '-J', gen, '-F', apk, '--output-text-symbols', target]
def appRes = new File(project.basedir, 'src/main/res'), assets = new File(project.basedir, 'src/main/assets')
if (appRes.directory) cmd += ['-S', appRes]          // first -S wins: the app overrides libraries
resDirs.each { cmd += ['-S', it] }
if (assets.directory) cmd += ['-A', assets]
def aapt
try { aapt = cmd*.toString().execute() } catch (IOException e) { throw new IllegalStateException('no aapt: apt-get install aapt android-framework-res', e) }
aapt.waitForProcessOutput(System.out, System.err)
if (aapt.exitValue() != 0) throw new IllegalStateException('aapt failed: ' + cmd.join(' '))

def ids = [:]   // "type name" -> [int|int[], type, name, value]
new File(target, 'R.txt').eachLine { l -> def t = l.split(' ', 4); ids[t[1] + ' ' + t[2]] = t }
libraries.each { pkg, rTxts ->
  def byType = new TreeMap()   // type -> name -> R.txt row
  rTxts*.eachLine { l -> def t = l.split(' ', 4); def v = ids[t[1] + ' ' + t[2]]; if (v) byType.get(t[1], [:])[t[2]] = v }
  def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
  byType.each { type, vs ->
    src << "  public static final class ${type} {\n"
    vs.values().each { v -> src << "    public static final ${v[0]} ${v[2]} = ${v[0] == 'int[]' ? 'new int[]' + v[3] : v[3]};\n" }
    src << "  }\n"
  }
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = src << '}\n'
}
project.addCompileSourceRoot(gen.path)

def excluded = (project.properties['app.excluded'] ?: '').split(/\s+/).findAll { it } as Set
def javaDir = new File(project.basedir, 'src/main/java'), app = new File(target, 'generated-sources/app')
app.deleteDir()
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = javaDir.toPath().relativize(f.toPath()).toString()
  if (excluded.remove(rel)) return
  def to = new File(app, rel); to.parentFile.mkdirs()
  Files.copy(f.toPath(), to.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
}
if (excluded) throw new IllegalStateException("app.excluded names files that do not exist: ${excluded}")
project.compileSourceRoots.remove(javaDir.path)
project.addCompileSourceRoot(app.path)
def stubs = new File(project.basedir, 'stubs/android')
if (stubs.directory) project.addCompileSourceRoot(stubs.path)
def server = new File(project.basedir, 'stubs/server')   // the stand-in API server: tests and the start command run it
if (server.directory) project.addTestCompileSourceRoot(server.path)
def shadows = new File(project.basedir, 'stubs/shadows')   // shadows of host services Robolectric lacks
if (shadows.directory) project.addTestCompileSourceRoot(shadows.path)

def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props.android_merged_manifest = mergedManifest.path  // Robolectric 4.18.1 reads exactly these three keys
props.android_resource_apk = apk.path
props.android_custom_package = appPackage
cfg.withWriter { props.store(it, 'for Robolectric, written by android.groovy') }
log.info("aapt: ${resDirs.size()} AAR res dirs linked; R for ${appPackage} and ${libraries.size()} libraries")
