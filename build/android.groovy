// Android step of a Maven + Robolectric build (gmavenplus runs it in generate-sources). It
//  1. explodes every AAR that Maven resolved (direct and transitive) into target/android/aar/, jetifying the
//     ones still built against the support library and rewriting aapt2-only spellings in their res/
//  2. puts each AAR's classes.jar (+ libs/*.jar) on Maven's class paths (test-scope AARs on the test one only),
//     because Maven puts no AAR on a class path
//  3. runs aapt (v1, Debian's) over src/main/res + every main AAR's res/ into target/android/resources.ap_,
//     writing R.java for the app package (target/generated-sources/r, a compile source root) and a small R
//     for every library package
//  4. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
// Each part is skipped when its inputs did not change. Bound by gmavenplus: project, session, log.

import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipFile

def prop = { String k, String d -> (session.userProperties[k] ?: project.properties[k] ?: d) as String }   // -Dx=y wins over the pom

File base = project.basedir
File target = new File(project.build.directory)
File testClassesDir = new File(project.build.testOutputDirectory)
File work = new File(target, 'android')
File exploded = new File(work, 'aar')
File genR = new File(target, 'generated-sources/r')
File apk = new File(work, 'resources.ap_')
File manifestIn = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File manifestOut = new File(work, 'AndroidManifest.xml')
File resIn = new File(base, prop('android.res', 'src/main/res'))
File assetsIn = new File(base, prop('android.assets', 'src/main/assets'))
File assetsOut = new File(work, 'assets')
String namespace = prop('android.namespace', null)
String minSdk = prop('android.minSdk', '21')
String targetSdk = prop('android.targetSdk', '33')
String aapt = prop('aapt.executable', 'aapt')
// The framework resources aapt links against (-I). Debian's framework-res.apk is API 29 (no android:lStar,
// no system_* colors...). aapt v1 also reads org.robolectric:android-all 14 (API 34) directly (15's
// resources.arsc is in a newer format; 13's jar is zip64), so that is the default: Maven resolves it here.
String framework = prop('aapt.framework', 'org.robolectric:android-all:jar:14-robolectric-10818077')
if (!new File(framework).exists()) {
    def system = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def req = new org.eclipse.aether.resolution.ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(framework), project.remoteProjectRepositories, null)
    framework = system.resolveArtifact(session.repositorySession, req).artifact.file.path
}
boolean nonConstantId = prop('aapt.nonConstantId', 'false').toBoolean()
[work, exploded, testClassesDir].each { it.mkdirs() }

// ---- helpers -------------------------------------------------------------------------------
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory) return
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath + File.separator)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}
// aapt v1 (Android 10) does not understand some aapt2-era spellings in newer AARs' merged values.xml.
// Each has an exact aapt-v1 equivalent, so the exploded copy is rewritten (FIXUPS bumps re-explode):
//  - <id name="x"/>  (lifecycle >= 2.3, savedstate >= 1.1, activity >= 1.5 ...) -> <item type="id" name="x"/>
//  - <attr name="android:foo" format="..."/> inside a declare-styleable (constraintlayout 2.x): a framework
//    attribute can't be re-declared, so the format is dropped (it is the framework's anyway)
//  - <dimen name="d">30%</dimen> (material 1.12): aapt2 stores it as a fraction; aapt v1 wants that said:
//    <item type="dimen" format="fraction" name="d">30%</item>
//  - <macro name="m">value</macro> (material >= 1.9): a compile-time alias; every @macro/m in the AAR's
//    res/ is replaced by its value and the macro is removed
String FIXUPS = 'fix4'
def fixRes = { File resDir ->
    def macros = [:]
    def valueFiles = []
    resDir.eachDirMatch(~/values.*/) { File d -> d.eachFileMatch(~/.*\.xml/) { valueFiles << it } }
    valueFiles.each { File f ->
        String t = f.getText('UTF-8')
        String u = t.replaceAll(/<id(\s+name="[^"]*"\s*)\/>/, '<item type="id"$1/>')
                    .replaceAll(/<attr\b[^>]*\bname="android:[^"]*"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
        u = u.replaceAll(/<dimen(\s+name="[^"]*"\s*)>([-0-9.]+%p?)<\/dimen>/, '<item type="dimen" format="fraction"$1>$2</item>')
        u = u.replaceAll(/(?s)\s*<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, String name, String value -> macros[name] = value.trim(); '' }
        if (u != t) f.setText(u, 'UTF-8')
    }
    if (macros) {
        resDir.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            String u = t
            for (int i = 0; i < 5 && u.contains('@macro/'); i++)   // a macro may name another macro
                u = u.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, String name -> macros.containsKey(name) ? macros[name] : all }
            f.setText(u, 'UTF-8')
        }
    }
}
// AARs still compiled against the old support library (io.github.scwang90 refresh-* 2.x: SmartRefreshLayout
// implements android.support.v4.view.NestedScrollingParent) need what Gradle's android.enableJetifier does:
// Jetifier (com.android.tools.build.jetifier:jetifier-processor, a plugin dependency) rewrites the whole AAR.
def refersToSupportLib = { File aar ->
    boolean found = false
    new ZipFile(aar).withCloseable { z ->
        for (e in z.entries()) {
            if (found) break
            if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                new java.util.zip.ZipInputStream(z.getInputStream(e)).withCloseable { zi ->
                    def ze
                    while (!found && (ze = zi.nextEntry) != null)
                        if (ze.name.endsWith('.class') && !ze.name.startsWith('android/support/'))
                            found = new String(zi.readAllBytes(), 'ISO-8859-1').contains('android/support/')
                }
            } else if (e.name.endsWith('.xml')) {
                found = z.getInputStream(e).getText('UTF-8').contains('android.support.')
            }
        }
    }
    found
}
def jetify = { File aar, File out ->
    def config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    def companion = { Class c -> c.getField('Companion').get(null) }   // Kotlin companion objects
    def keep = companion(com.android.tools.build.jetifier.processor.TimestampsPolicy).getKEEP_PREVIOUS()
    def processor = companion(com.android.tools.build.jetifier.processor.Processor).createProcessor4(config,
            false /*reversed*/, false /*rewritingSupportLib*/, true /*useFallbackIfTypeIsMissing*/,
            false /*allowAmbiguousPackages*/, false /*stripSignatures*/, null /*dataBindingVersion*/, keep)
    out.parentFile.mkdirs()
    processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
}
def manifestPackage = { File m ->
    m.exists() ? DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m).documentElement.getAttribute('package') : ''
}

// ---- 1+2: explode AARs; put their jars on Maven's class paths -----------------------------------------
// Maven leaves type aar off every class path. Each AAR artifact of this build is pointed at its exploded
// classes.jar and given the jar handler, and each libs/*.jar is added as one more artifact of the same scope,
// so compile, test-compile and surefire see them (same scope as the AAR: test AARs only on the test path).
// Maven resolves a project's dependencies once per build for the widest scope asked (this mojo asks test),
// so these Artifact objects are the ones every later mojo reads. (Extracting into target/classes instead
// breaks kotlinc: it does not see nested classes of its own output directory.)
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.manager.ArtifactHandlerManager).getArtifactHandler('jar')
def aars = project.artifacts.findAll { it.type == 'aar' }          // resolution order (= pom order here)
def extraArtifacts = []
def libs = []                                                      // [dir, package] of main AARs, in order
boolean anyNew = false
aars.each { a ->
    boolean test = a.scope == 'test'
    File dir = new File(exploded, "${a.groupId}/${a.artifactId}-${a.baseVersion}${a.classifier ? '-' + a.classifier : ''}")
    File stamp = new File(dir, '.exploded')
    String sig = "${a.file.length()}:${a.file.lastModified()}:${FIXUPS}"
    if (!(stamp.exists() && stamp.text == sig)) {
        dir.deleteDir(); dir.mkdirs()
        File src = a.file
        if (!a.groupId.startsWith('androidx.') && !a.groupId.startsWith('com.google.android.') && refersToSupportLib(src)) {
            File j = new File(work, "jetified/${a.groupId}-${a.file.name}")
            jetify(src, j)
            log.info("android: jetified ${a.groupId}:${a.artifactId}:${a.version}")
            src = j
        }
        unzip(src, dir)
        if (new File(dir, 'res').directory) fixRes(new File(dir, 'res'))
        stamp.text = sig
        anyNew = true
    }
    File classesJar = new File(dir, 'classes.jar')
    if (classesJar.exists()) {
        a.file = classesJar
        a.artifactHandler = jarHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { File j ->
        def x = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}__${j.name - '.jar'}", a.versionRange,
                a.scope, 'jar', null, jarHandler)
        x.file = j
        extraArtifacts << x
    }
    if (!test) libs << [dir: dir, pkg: manifestPackage(new File(dir, 'AndroidManifest.xml')), id: "${a.groupId}:${a.artifactId}:${a.version}"]
}
project.artifacts.addAll(extraArtifacts)
log.info("android: ${aars.size()} AARs (${libs.size()} main, ${extraArtifacts.size()} libs/*.jar) on the class paths")

// ---- 3: aapt ------------------------------------------------------------------------------------
// manifest: fill in package / uses-sdk / ${applicationId} like the Gradle plugin would
String mtext = manifestIn.text
String pkg = (mtext =~ /<manifest[^>]*\spackage="([^"]+)"/).with { it.find() ? it.group(1) : null } ?: namespace
if (!pkg) throw new IllegalStateException('no package: set android.namespace or package= in the manifest')
String m2 = mtext.replace('${applicationId}', pkg)
if (!(m2 =~ /<manifest[^>]*\spackage=/).find()) m2 = m2.replaceFirst(/<manifest\b/, "<manifest package=\"${pkg}\"")
if (!m2.contains('<uses-sdk')) m2 = m2.replaceFirst(/(<manifest\b[^>]*>)/, "\$1\n    <uses-sdk android:minSdkVersion=\"${minSdk}\" android:targetSdkVersion=\"${targetSdk}\"/>")
if (!manifestOut.exists() || manifestOut.text != m2) manifestOut.text = m2

// assets: app's own first (it wins), then every AAR's
def assetDirs = ([assetsIn] + libs.collect { new File(it.dir, 'assets') }).findAll { it.directory }
def resDirs = ([resIn] + libs.collect { new File(it.dir, 'res') }).findAll { it.directory && it.list().length > 0 }
// R packages: every main AAR's manifest package, plus any named in android.extraRPackages (comma separated)
def extraPkgs = (libs.collect { it.pkg } + prop('android.extraRPackages', '').split(',').collect { it.trim() })
        .findAll { it && it != pkg && !(it in prop('android.noRPackages', '').split(',')*.trim()) }.unique()

def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifestOut.path, '-I', framework,
           '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
           '-J', genR.path, '-F', apk.path]
if (nonConstantId) cmd << '--non-constant-id'
File idsFile = new File(work, 'ids-res/values/ids.xml')
resDirs.each { cmd += ['-S', it.path] }       // leftmost -S wins: app, then libraries in dependency order
cmd += ['-S', idsFile.parentFile.parentFile.path]
if (assetDirs) cmd += ['-A', assetsOut.path]

File cmdFile = new File(work, 'aapt.cmd')
long newest = ([manifestOut] + [resIn, assetsIn].findAll { it.exists() }.collectMany { d ->
    def fs = []; d.eachFileRecurse { fs << it }; fs + [d] }).collect { it.lastModified() }.max() ?: 0L
boolean upToDate = !anyNew && apk.exists() && cmdFile.exists() && cmdFile.text == (cmd + extraPkgs).join('\n') &&
        genR.directory && apk.lastModified() >= newest
if (upToDate) {
    log.info('android: resources up to date')
} else {
    if (assetDirs) {
        assetsOut.deleteDir()
        assetDirs.reverse().each { File d ->       // copy the app's last, so that it wins
            d.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
                File t = new File(assetsOut, d.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs(); t.bytes = f.bytes
            }
        }
    }
    // aapt v1 resolves "@id/x" only if x already exists; layouts in newer AARs (material 1.6 ...) refer to ids
    // that the same file declares further down with "@+id/x". aapt2 has no such order, so every "@+id/"
    // is pre-declared in a generated lowest-priority values file.
    def ids = new TreeSet<String>()
    resDirs.each { File d ->
        d.eachDir { File sub ->
            if (sub.name.startsWith('values')) return
            sub.eachFileMatch(~/.*\.xml/) { File f -> (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)"/).each { ids << it[1] } }
        }
    }
    idsFile.parentFile.mkdirs()
    idsFile.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    genR.deleteDir(); genR.mkdirs(); apk.delete()
    long t0 = System.currentTimeMillis()
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    int rc = proc.waitFor()
    if (rc != 0) {
        new File(work, 'aapt.log').text = out
        log.error(out.readLines().take(60).join('\n'))
        throw new IllegalStateException("aapt failed (exit ${rc}); full output in ${work}/aapt.log; command in ${cmdFile}")
    }
    if (out.trim()) log.debug(out)
    // R classes. aapt --extra-packages would write the whole R (~3 MB of Java each) once per library
    // package: 80 of them here. Instead the app's R is written once (javadoc stripped, inner classes made
    // non-final) and each library's R is a stub whose inner classes extend the app's: the JVM resolves
    // androidx.appcompat.R$attr.colorPrimary to the inherited field, javac and kotlinc accept it too.
    File appR = new File(genR, pkg.replace('.', '/') + '/R.java')
    String r = appR.getText('UTF-8').replaceAll(/(?s)\/\*\*.*?\*\//, '').replaceAll(/(?m)^\s*\n/, '')
    r = r.replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
    appR.setText(r, 'UTF-8')
    def inner = (r =~ /public static class (\w+) \{/).collect { it[1] }
    extraPkgs.each { String lp ->
        File f = new File(genR, lp.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.setText("package ${lp};\n\n/** Resource ids of ${lp}: the app's merged table (see build/android.groovy). */\npublic final class R {\n    private R() {}\n" +
                inner.collect { "    public static class ${it} extends ${pkg}.R.${it} {}\n" }.join('') + "}\n", 'UTF-8')
    }
    cmdFile.text = (cmd + extraPkgs).join('\n')
    log.info("android: aapt packaged ${resDirs.size()} res dirs, R for ${extraPkgs.size() + 1} packages in ${System.currentTimeMillis() - t0} ms")
}
project.addCompileSourceRoot(genR.path)
// the app's source folders in the build (android.sources, comma separated; they grow as parts compile) and the
// test-only ones (android.testSources: the backend replacement)
// Folders (or files) under src/main/java are linked into one package-shaped root, target/android/src, so that
// kotlinc finds the Java classes among them by package; other folders (stubs/<library>) are roots themselves.
File srcRoot = new File(work, 'src')
['rm', '-rf', srcRoot.path].execute().waitFor()     // rm: deleteDir() would follow the links
// android.sourceExcludes (comma separated, under src/main/java): files that stay out of the build (README says why)
def excludes = prop('android.sourceExcludes', '').split(',').collect { it.trim() }.findAll { it }
def linkTree
linkTree = { File from, File to, String rel ->
    if (excludes.contains(rel)) return
    if (excludes.any { it.startsWith(rel + '/') }) {         // mirror the folder, link its other entries
        to.mkdirs()
        from.listFiles().each { linkTree(it, new File(to, it.name), rel + '/' + it.name) }
    } else {
        to.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(to.toPath(), from.toPath())
    }
}
def linked = []
prop('android.sources', '').split(',').collect { it.trim() - ~/\/$/ }.findAll { it }.unique().sort { it.length() }.each { String s ->
    File f = new File(base, s)
    if (linked.any { s.startsWith(it + '/') }) return          // inside a folder linked already
    if (s.startsWith('src/main/java/')) {
        linked << s
        linkTree(f, new File(srcRoot, s - 'src/main/java/'), s)
    } else project.addCompileSourceRoot(f.path)
}
if (srcRoot.exists()) project.addCompileSourceRoot(srcRoot.path)
prop('android.testSources', '').split(',').collect { it.trim() }.findAll { it }.each { project.addTestCompileSourceRoot(new File(base, it).path) }

// ---- 4: Robolectric's view of the "build system" -------------------------------------------------
File cfg = new File(testClassesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
String cfgText = """# written by build/android.groovy
android_merged_manifest=${manifestOut.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${pkg}
"""
if (!cfg.exists() || cfg.text != cfgText) cfg.text = cfgText
