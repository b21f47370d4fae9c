#!/usr/bin/env python3
"""Android build step for Maven (run by exec-maven-plugin at generate-sources).

Maven puts no AAR on a class path and has no aapt step, so this script:
 1. unpacks every AAR that copy-dependencies left in target/aar/{main,test}: its classes.jar and
    libs/*.jar into target/classes (test AARs into target/test-classes), its res/ into a copy that
    Debian's aapt v1 can read;
 2. links src/main/res with every library's res through aapt (framework-res.apk as -I), writing
    R.java for com.telravo (static final ids) and the resource apk target/resources.ap_;
 3. compiles an R class for each library package that has an R.txt, with the app's values;
 4. writes com/android/tools/test_config.properties so that Robolectric finds the apk.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
work = os.path.join(target, "aar-x")
gen = os.path.join(target, "generated-sources", "r")
app_res = os.path.join(base, "src", "main", "res")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def unzip_classes(jar, out):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, out)
            elif n.startswith("META-INF/services/") and not n.endswith("/"):
                z.extract(n, out)


def fix_res(res):
    """Rewrites what aapt v1 rejects in resources written for aapt2."""
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding="utf-8").read()
            t = s
            if folder.startswith("values"):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
            elif folder.startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def unpack(kind):
    """Unpacks the AARs of target/aar/<kind>; returns [(name, res dir or None, R.txt or None, package)]."""
    src = os.path.join(target, "aar", kind)
    classes = os.path.join(target, "classes" if kind == "main" else "test-classes")
    libs = []
    if not os.path.isdir(src):
        return libs
    for aar in sorted(os.listdir(src)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(work, name)
        stamp = os.path.join(out, ".done")
        if newer(os.path.join(src, aar), stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, aar)) as z:
                for n in z.namelist():
                    if n.startswith("jni/"):
                        continue
                    z.extract(n, out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        cstamp = os.path.join(classes, ".aar-" + name)
        if not os.path.exists(cstamp):
            os.makedirs(classes, exist_ok=True)
            jars = [os.path.join(out, "classes.jar")]
            ldir = os.path.join(out, "libs")
            if os.path.isdir(ldir):
                jars += [os.path.join(ldir, j) for j in os.listdir(ldir) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    unzip_classes(j, classes)
            open(cstamp, "w").close()
        res = os.path.join(out, "res")
        rtxt = os.path.join(out, "R.txt")
        pkg = None
        m = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(m):
            mm = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
            pkg = mm.group(1) if mm else None
        has_res = os.path.isdir(res) and any(os.scandir(res))
        libs.append((name, res if has_res else None, rtxt if os.path.exists(rtxt) else None, pkg))
    return libs


def read_rtxt(path):
    """R.txt rows: (java type, res type, name, value)."""
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def write_r(pkg, rows):
    """A library's R class: non-final fields, as the library's own code was compiled against."""
    by_type = {}
    for jt, rt, name, value in rows:
        by_type.setdefault(rt, []).append((jt, name, value))
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for rt in sorted(by_type):
        lines.append("    public static final class %s {" % rt)
        for jt, name, value in by_type[rt]:
            if jt == "int[]":
                lines.append("        public static int[] %s = %s;" % (name, value))
            else:
                lines.append("        public static int %s = %s;" % (name, value))
        lines.append("    }")
    lines.append("}")
    d = os.path.join(work, "lib-r-src", *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    p = os.path.join(d, "R.java")
    text = "\n".join(lines) + "\n"
    if not os.path.exists(p) or open(p, encoding="utf-8").read() != text:
        open(p, "w", encoding="utf-8").write(text)
    return p


def main():
    os.makedirs(work, exist_ok=True)
    libs = unpack("main")
    unpack("test")

    # 2. aapt: the app's res first (highest priority), then each library's.
    rdir = os.path.join(work, "r-txt")
    os.makedirs(rdir, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--output-text-symbols", rdir]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for _, res, _, _ in libs:
        if res:
            cmd += ["-S", res]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")

    # 3. one R class per library package, holding its symbols with the app's values.
    app_rows = read_rtxt(os.path.join(rdir, "R.txt"))
    values = {(rt, name): (jt, value) for jt, rt, name, value in app_rows}
    sources = []
    done = set()
    for name, _, rtxt, pkg in libs:
        if not rtxt or not pkg or pkg == "com.telravo" or pkg in done:
            continue
        rows = []
        for jt, rt, n, _ in read_rtxt(rtxt):
            if (rt, n) in values:
                vjt, v = values[(rt, n)]
                rows.append((vjt, rt, n, v))
        if rows:
            done.add(pkg)
            sources.append(write_r(pkg, rows))
    classes = os.path.join(target, "classes")
    stamp = os.path.join(work, "lib-r.stamp")
    rtxt_app = os.path.join(rdir, "R.txt")
    if sources and newer(rtxt_app, stamp):
        old = open(stamp).read() if os.path.exists(stamp) else ""
        now = open(rtxt_app).read()
        if old != now or not os.path.exists(os.path.join(classes, "androidx", "appcompat", "R.class")):
            lst = os.path.join(work, "lib-r-sources.txt")
            open(lst, "w").write("\n".join(sources))
            r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes, "@" + lst],
                               capture_output=True, text=True)
            if r.returncode != 0:
                sys.stderr.write(r.stdout + r.stderr)
                sys.exit("javac of library R classes failed")
            open(stamp, "w").write(now)

    # 4. Robolectric's test config.
    cfg = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telravo\n"
        % (manifest, os.path.join(target, "resources.ap_")))


main()
