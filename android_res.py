#!/usr/bin/env python3
"""Android resources and AARs for a Maven build; exec-maven-plugin runs it in generate-sources,
after maven-dependency-plugin copied the AARs to target/aars (main) and target/test-aars (test).

usage: android_res.py BASEDIR TARGETDIR APP_PACKAGES
  APP_PACKAGES: colon-separated packages that get an R class besides the manifest's package
  (e.g. com.bradavan.lazycat); each AAR's own package gets one too if any AAR class uses it.

  0. copies src/main/java and stubs/ to target/staged-sources, less what build-excludes.txt names,
     and pins every id that src/main/java/com/bradavan/lazycat/R$id.java gives to its value;
  1. unzips each AAR; its classes.jar and libs/*.jar go into target/classes (test AARs:
     target/test-classes), which kotlinc, javac and surefire all have on their class path;
  2. rewrites what Debian's aapt (v1) cannot read in the AARs' res/ (they are made for aapt2);
  3. aapt: R.java into target/generated-sources/r, resource APK target/resources.ap_
     (app res + assets first, then every AAR's res as an overlay);
  4. target/test-classes/com/android/tools/test_config.properties: Robolectric's pointer to the APK.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"  # apt: android-framework-res
FRAMEWORK_API = 29  # Debian bookworm's framework-res.apk is Android 10
# android.R.attr ids newer than FRAMEWORK_API that AAR styleables use (javap -constants 'android.R$attr'
# on android-all finds more); aapt cannot see them, so they are put back into R.java afterwards.
NEWER_ATTRS = {"lStar": 0x01010647}

base, target, app_packages = sys.argv[1:4]
main_manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
r_dir = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
dropped = set()  # (styleable, framework attr) pairs taken out for aapt
r_ids = os.path.join(base, "src", "main", "java", "com", "bradavan", "lazycat", "R$id.java")
pinned_res = os.path.join(target, "pinned-res")


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def explode(folder, classes_dir):
    """Unzip target/<folder>/*.aar each to a directory; their jars into classes_dir."""
    aars, class_bytes, owner = [], [], {}
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, folder, "*.aar"))):
        out = aar[: -len(".aar")]
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + sorted(glob.glob(os.path.join(out, "libs", "*.jar"))):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir)  # same class in two AARs: the later one wins
                    for n in z.namelist():
                        if n.endswith(".class"):
                            class_bytes.append(z.read(n))
                            if n in owner and owner[n] != out:
                                print("warning: %s is in %s and %s; the latter is kept"
                                      % (n, os.path.basename(owner[n]), os.path.basename(out)))
                            owner[n] = out
        aars.append(out)
    return aars, b"\n".join(class_bytes)


def drop_newer_attrs(match):
    styleable, text = match.group(1), match.group(0)
    for name in re.findall(r'<attr name="android:(\w+)"\s*/>', text):
        if name in NEWER_ATTRS:
            dropped.add((styleable, name))
            text = re.sub(r'\s*<attr name="android:%s"\s*/>' % name, "", text)
    return text


def fix_for_aapt1(res):
    """Rewrite in an AAR's res/ the aapt2-only constructs that aapt (v1) rejects."""
    # res/*-v30 and up need framework resources that API 29's framework-res lacks (android:lStar,
    # @android:color/system_*): drop them, so sdk 30+ runs see the resources of lower versions.
    for d in glob.glob(os.path.join(res, "*-v*")):
        m = re.search(r"-v(\d+)(-|$)", os.path.basename(d))
        if m and int(m.group(1)) > FRAMEWORK_API:
            shutil.rmtree(d)
    texts = {f: read(f) for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)}
    macros = {}
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for path, text in texts.items():
        new = text
        for _ in range(5):  # <macro> (aapt2 only): inline @macro/x, which may name a macro again
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)).strip(), new)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            # <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            # <dimen>30%</dimen>: aapt (v1) takes a fraction only with an explicit format
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
            # <attr format=".." name="android:x"/> in a styleable re-defines a framework attr
            new = re.sub(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            new = re.sub(r'<declare-styleable name="([^"]+)">.*?</declare-styleable>',
                         drop_newer_attrs, new, flags=re.S)
        else:  # aapt (v1) wants @+id where an id is used before the layout that defines it
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            write(path, new)


def patch_r(path):
    """Drop aapt's javadoc (2.5 MB -> 0.5 MB an R.java); put the dropped framework attrs back."""
    text = re.sub(r"\n\s*/\*\*.*?\*/", "", read(path), flags=re.S)
    for styleable, attr in sorted(dropped):
        block = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)(.*?)"
                          r"(?=public static final int\[\]|\n    \})" % styleable, text, re.S)
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", block.group(2))]
        new_ids = sorted(ids + [NEWER_ATTRS[attr]])  # styleables are sorted by attr id
        fields = re.sub(r"(%s_\w+) = (\d+);" % styleable,
                        lambda m: "%s = %d;" % (m.group(1), new_ids.index(ids[int(m.group(2))])),
                        block.group(4))
        fields = fields.rstrip() + "\n        public static final int %s_android_%s = %d;\n        " % (
            styleable, attr, new_ids.index(NEWER_ATTRS[attr]))
        text = (text[:block.start()] + block.group(1) + ", ".join("0x%08x" % i for i in new_ids)
                + block.group(3) + fields + text[block.end():])
    write(path, text)


def stage_sources():
    """target/staged-sources: src/main/java and stubs/, less the paths build-excludes.txt lists
    (a line naming a folder keeps out everything below it)."""
    excludes = [line.strip().rstrip("/") for line in read(os.path.join(base, "build-excludes.txt")).splitlines()
                if line.strip() and not line.startswith("#")]
    staged = os.path.join(target, "staged-sources")
    shutil.rmtree(staged, ignore_errors=True)
    for root in [os.path.join(base, "src", "main", "java"), os.path.join(base, "stubs")]:
        for path in glob.glob(os.path.join(root, "**", "*.*"), recursive=True):
            rel = os.path.relpath(path, base)
            if os.path.isfile(path) and not any(rel == e or rel.startswith(e + "/") for e in excludes):
                out = os.path.join(staged, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(path, out)


def pin_ids():
    """R$id.java (not compiled: aapt makes that class) gives each id its value; public.xml pins them."""
    ids = re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", read(r_ids))
    os.makedirs(os.path.join(pinned_res, "values"), exist_ok=True)
    write(os.path.join(pinned_res, "values", "public.xml"), "<resources>\n%s%s</resources>\n" % (
        "".join('  <item type="id" name="%s"/>\n' % name for name, _ in ids),
        "".join('  <public type="id" name="%s" id="0x%08x"/>\n' % (name, int(value, 0)) for name, value in ids)))


stage_sources()
pin_ids()
aars, main_class_bytes = explode("aars", os.path.join(target, "classes"))
explode("test-aars", os.path.join(target, "test-classes"))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", main_manifest,
       "-I", FRAMEWORK_RES, "-J", r_dir, "-F", apk, "-S", pinned_res, "-S", os.path.join(base, "src", "main", "res")]
packages = [p for p in app_packages.split(":") if p]
for aar in aars:
    if os.path.isdir(os.path.join(aar, "res")):
        fix_for_aapt1(os.path.join(aar, "res"))
        cmd += ["-S", os.path.join(aar, "res")]
    package = re.search(r'package="([^"]+)"', read(os.path.join(aar, "AndroidManifest.xml"))).group(1)
    if (package.replace(".", "/") + "/R$").encode() in main_class_bytes:
        packages.append(package)
for assets in [os.path.join(base, "src", "main", "assets")] + [os.path.join(a, "assets") for a in aars]:
    if os.path.isdir(assets):
        cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(dict.fromkeys(packages))]
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
print("aapt: %d AARs, %d res dirs; extra R packages: %s" % (len(aars), cmd.count("-S"), ", ".join(packages)))
subprocess.run(cmd, check=True)
for r_java in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
    patch_r(r_java)

# Robolectric 4.18.1 reads android_resource_apk, android_merged_manifest, android_custom_package here;
# the APK holds the binary resources, manifest and assets.
config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
# The manifest too: Robolectric registers the manifest's broadcast receivers from it.
write(os.path.join(config, "test_config.properties"),
      "android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, main_manifest))
