#!/usr/bin/env python3
"""Build step run by Maven at generate-sources.

- Unpacks every AAR on the class path (target/aars-*.txt): classes into target/classes
  (test-only AARs into target/test-classes), res for aapt.
- Compiles src/main/res with the AARs' res as overlays by Debian's aapt 1 against
  framework-res.apk, writes R for the app's packages and for each library package.
- Mirrors src/main/java, less pom.xml's exclude list, for kotlinc and javac.
- Writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = sys.argv[1]
BASE = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages the code imports R from; the first is the manifest's.
APP_PACKAGES = ["com.ai.app", "account", "com.ai", "app", "app.resources", "client",
                "com.girlandroid.loveercts"]


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def fix_res(res_dir):
    """aapt 1 can't read some aapt2-only syntax: fix the copies, never the sources."""
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding="utf-8").read()
            o = s
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
            if "/layout" in root:
                s = re.sub(r'"@id/', '"@+id/', s)
            if "/values" in root:
                def fmt(m):
                    if len(re.findall(r'%(\d\$)?s', m.group(2))) >= 2 and "formatted" not in m.group(1):
                        return '<string%s formatted="false">%s</string>' % (m.group(1), m.group(2))
                    return m.group(0)
                s = re.sub(r'<string([^>]*)>(.*?)</string>', fmt, s, flags=re.S)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)


def unpack(aars, classes_dir, out):
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(TARGET, "aars", name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            if os.path.isdir(os.path.join(d, "res")):
                fix_res(os.path.join(d, "res"))
        jars = [os.path.join(d, "classes.jar")]
        if os.path.isdir(os.path.join(d, "libs")):
            jars += [os.path.join(d, "libs", j) for j in os.listdir(os.path.join(d, "libs")) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if not n.endswith("/") and (not n.startswith("META-INF/") or n.endswith(".kotlin_module")):
                            z.extract(n, classes_dir)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
        out.append((d, pkg))
        libs.append(d)
    return libs


def write_r(gen, pkg, symbols, names=None):
    """R.java for pkg from R.txt lines; names limits it to a library's own symbols."""
    classes = {}
    for line in symbols:
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if names is not None and (typ, name) not in names:
            continue
        classes.setdefault(typ, []).append((kind, name, value))
    final = "final " if names is None else ""
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for typ, entries in sorted(classes.items()):
        lines.append("  public static final class %s {" % typ)
        for kind, name, value in entries:
            jtype = "int[]" if kind == "int[]" else "int"
            lines.append("    public static %s%s %s = %s;" % (final, jtype, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def mirror_sources():
    """The compilers see src/main/java less the exclude list, as symlinks."""
    pom = open(os.path.join(BASE, "pom.xml")).read()
    excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", pom))
    src = os.path.join(BASE, "src", "main", "java")
    dst = os.path.join(TARGET, "included-src")
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            t = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            os.symlink(os.path.join(root, f), t)


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    libs = []
    unpack(main_aars, classes, libs)
    test_libs = []
    unpack(test_aars, test_classes, test_libs)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_out = os.path.join(TARGET, "res")
    os.makedirs(res_out, exist_ok=True)
    apk = os.path.join(res_out, "resources.ap_")
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d, _ in libs + test_libs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", res_out, "--output-text-symbols", res_out, "-F", apk]
    subprocess.run(cmd, check=True)
    symbols = open(os.path.join(res_out, "R.txt")).read().splitlines()
    for pkg in APP_PACKAGES:
        write_r(gen, pkg, symbols)
    done = set(APP_PACKAGES)
    for d, pkg in libs + test_libs:
        rtxt = os.path.join(d, "R.txt")
        if pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        names = set()
        for line in open(rtxt).read().splitlines():
            parts = line.split(" ", 3)
            if len(parts) == 4:
                names.add((parts[1], parts[2]))
        write_r(gen, pkg, symbols, names)

    mirror_sources()
    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.ai.app\n"
        % (apk, manifest))


main()
