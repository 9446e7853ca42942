#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aar, rewrites the aapt2-era
constructs that Debian's aapt cannot read, compiles the app's and the libraries' resources
into R classes (target/generated-sources/r) and a resource package (target/resources.ap_),
puts every AAR's classes.jar on the class path (target/classes, test-only AARs in
target/test-classes) and writes Robolectric's test_config.properties.
Usage: android_resources.py PROJECT_DIR FRAMEWORK_RES_APK
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
work = os.path.join(target, "aar-x")
gen = os.path.join(target, "generated-sources", "r")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
apk = os.path.join(target, "resources.ap_")
TEST_ONLY = ("monitor-",)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        rewrite(os.path.join(out, "res"))
    jar = os.path.join(out, "classes.jar")
    if os.path.isfile(jar):
        dest = test_classes if name.startswith(TEST_ONLY) else classes
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
                wanted = not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")
                if wanted and not entry.endswith("/"):
                    path = os.path.join(dest, entry)
                    if not os.path.exists(path):
                        z.extract(entry, dest)
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
    return out, pkg


def rewrite(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def macros(dirs):
    found = {}
    for res in dirs:
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                found[name] = value
            if "<macro" in text:
                open(path, "w", encoding="utf-8").write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text))
    if found:
        for res in dirs:
            for path in glob.glob(os.path.join(res, "*", "*.xml")):
                text = open(path, encoding="utf-8").read()
                new = re.sub(r"@macro/([\w.]+)", lambda m: found.get(m.group(1), m.group(0)), text)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


os.makedirs(classes, exist_ok=True)
os.makedirs(test_classes, exist_ok=True)
libs = [unpack(a) for a in sorted(glob.glob(os.path.join(aar_dir, "*.aar")))]
lib_res = [os.path.join(d, "res") for d, _ in libs if os.path.isdir(os.path.join(d, "res"))
           and os.listdir(os.path.join(d, "res"))]
macros(lib_res)
packages = sorted({p for d, p in libs if os.path.isdir(os.path.join(d, "res"))} - {"za.co.zaldetec.finbond"})
if os.path.isdir(gen):
    shutil.rmtree(gen)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest, "-S", app_res]
for res in lib_res:
    cmd += ["-S", res]
cmd += ["-I", framework, "--extra-packages", ":".join(packages), "-F", apk]
subprocess.run(cmd, check=True)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
            "android_custom_package=za.co.zaldetec.finbond\n")
