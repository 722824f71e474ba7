#!/usr/bin/env python3
"""Build steps that Maven has no plugin for here (no Android SDK, no Gradle).

  android.py flatten AARS CLASSES RES   merge each AAR's classes.jar and libs/*.jar into CLASSES;
                                        copy its res/ into RES/<aar>/res, rewritten for Debian's aapt
  android.py stage SRC PENDING OUT      copy SRC into OUT less the files that PENDING names
  android.py resources MAIN AARRES OUT TARGET
                                        one aapt run over MAIN/res and every AAR's res: the R classes
                                        into OUT, the resources package into TARGET, and the file that
                                        tells Robolectric where they are
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def flatten(aars, classes, res_out):
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    macros = {}
    res_dirs = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        stem = name[:-4]
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    merge_jar(aar.read(entry), classes)
            res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res:
                continue
            root = os.path.join(res_out, stem)
            for entry in res:
                target = os.path.join(root, entry)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(aar.read(entry))
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_r = "R.txt" in aar.namelist() and aar.read("R.txt").strip()
            with open(os.path.join(root, "package"), "w") as f:
                f.write(package if has_r else "")
            res_dirs.append(os.path.join(root, "res"))
    for res in res_dirs:
        collect_macros(res, macros)
    known = framework_attrs()
    for res in res_dirs:
        rewrite_res(res, macros, known)


def merge_jar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class") or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", entry):
                continue
            target = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            body = jar.read(entry)
            if os.path.exists(target):
                if entry.startswith("META-INF/services/"):
                    with open(target, "ab") as f:
                        f.write(b"\n" + body)
                    continue
                if entry.endswith(".kotlin_module"):
                    n = 2
                    while os.path.exists(target[:-14] + "_%d.kotlin_module" % n):
                        n += 1
                    target = target[:-14] + "_%d.kotlin_module" % n
            with open(target, "wb") as f:
                f.write(body)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def xml_files(res):
    for folder in sorted(os.listdir(res)):
        for name in sorted(os.listdir(os.path.join(res, folder))):
            if name.endswith(".xml"):
                yield folder, os.path.join(res, folder, name)


def collect_macros(res, macros):
    for folder, path in xml_files(res):
        if folder.startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(path)):
                macros[name] = value.strip()


def rewrite_res(res, macros, known):
    """Debian's aapt is the old aapt of API 29: rewrite what it can't read into what it can."""
    for folder, path in xml_files(res):
        text = original = read(path)
        if "<aapt:attr" in text or (folder.startswith("layout") and re.search(r"material_(timepicker|clock)", path)):
            text = stub(folder)
        if folder.startswith("values"):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                          lambda m: m.group(0) if m.group(1) in known else "", text)
            text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                          lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'\sandroid:(\w+)="[^"]*"',
                      lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r"@android:color/system_\w+", "#FF808080", text)
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def stub(folder):
    if folder.startswith("drawable"):
        return '<shape xmlns:android="%s"><solid android:color="#00000000"/></shape>\n' % ANDROID_NS
    if folder.startswith("anim"):
        return '<set xmlns:android="%s"/>\n' % ANDROID_NS
    if folder.startswith("layout"):
        return '<FrameLayout xmlns:android="%s" android:layout_width="match_parent" android:layout_height="match_parent"/>\n' % ANDROID_NS
    return '<selector xmlns:android="%s"/>\n' % ANDROID_NS


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def stage(src, pending, out):
    skip = set()
    if os.path.exists(pending):
        skip = {l.strip() for l in open(pending) if l.strip() and not l.startswith("#")}
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel in skip or not name.endswith((".kt", ".java")):
                continue
            target = os.path.join(out, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copyfile(os.path.join(folder, name), target)


def resources(main, aar_res, out, target):
    # The manifest that aapt compiles into the package is the one Robolectric runs: the app's own
    # plus what no manifest merger adds here (the test activity of ui-test-manifest, startup's provider).
    manifest = read(os.path.join(main, "AndroidManifest.xml")).replace("</application>", """
        <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>
        <provider android:name="androidx.startup.InitializationProvider"
            android:authorities="com.privolia.app.androidx-startup" android:exported="false">
            <meta-data android:name="androidx.lifecycle.ProcessLifecycleInitializer" android:value="androidx.startup"/>
        </provider>
    </application>""")
    merged = os.path.join(target, "merged", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(merged), exist_ok=True)
    with open(merged, "w", encoding="utf-8") as f:
        f.write(manifest)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", out, "-M", merged,
           "-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_"), "-S", os.path.join(main, "res")]
    packages = []
    for stem in sorted(os.listdir(aar_res)):
        cmd += ["-S", os.path.join(aar_res, stem, "res")]
        package = read(os.path.join(aar_res, stem, "package")).strip()
        if package and package not in packages and package != "com.privolia.app":
            packages.append(package)
    cmd += ["--extra-packages", ":".join(packages)]
    os.makedirs(out, exist_ok=True)
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        sys.exit(run.stdout + run.stderr)
    config = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.privolia.app\n"
                % (os.path.abspath(os.path.join(target, "resources.ap_")), os.path.abspath(merged)))


if __name__ == "__main__":
    {"flatten": flatten, "stage": stage, "resources": resources}[sys.argv[1]](*sys.argv[2:])
