#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for on this machine.

  unpack AARS_DIR OUT_DIR
      Unzips each AAR, merges every classes.jar and libs/*.jar into OUT_DIR/android-libs.jar,
      copies each library's res/ with the rewrites that Debian's aapt (Android 10) needs, and
      lists the libraries in OUT_DIR/libs.txt (name, package, res folder, R.txt).
  link MANIFEST RES_DIR ASSETS_DIR LIBS_TXT OUT_DIR
      Links the app's and the libraries' resources with aapt into OUT_DIR/resources.ap_,
      writes R.java for the app (final fields) and for each library package (its own symbols),
      and the Robolectric test config naming the linked resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"


def manifest_package(text):
    m = re.search(r'package="([^"]+)"', text)
    return m.group(1) if m else None


def rewrite_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(?:$|-)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            if folder.startswith("values"):
                text = re.sub(r"<macro\s+name=\"[^\"]+\"[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<attr\b[^>]*>", lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0))
                              if 'name="android:' in m.group(0) else m.group(0), text)
                text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r"<attr\s+name=\"android:lStar\"\s*/>", "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def unpack(aars_dir, out_dir):
    shutil.rmtree(out_dir, ignore_errors=True)
    os.makedirs(out_dir)
    jar_entries = {}
    libs = []
    macros = {}
    extracted = []
    for aar in sorted(os.listdir(aars_dir)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        target = os.path.join(out_dir, "aars", name)
        with zipfile.ZipFile(os.path.join(aars_dir, aar)) as z:
            z.extractall(target)
        extracted.append((name, target))
        res = os.path.join(target, "res")
        if os.path.isdir(res):
            for folder in os.listdir(res):
                if not folder.startswith("values"):
                    continue
                for f in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                    for k, v in re.findall(r"<macro\s+name=\"([^\"]+)\"[^>]*>(.*?)</macro>", text, re.S):
                        macros[k] = v.strip()
    merged = zipfile.ZipFile(os.path.join(out_dir, "android-libs.jar"), "w", zipfile.ZIP_DEFLATED)
    for name, target in extracted:
        jars = [os.path.join(target, "classes.jar")]
        libs_dir = os.path.join(target, "libs")
        if os.path.isdir(libs_dir):
            jars += [os.path.join(libs_dir, j) for j in sorted(os.listdir(libs_dir)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    if entry.is_dir() or entry.filename in jar_entries:
                        continue
                    if entry.filename.startswith("META-INF/") and not (
                            entry.filename.startswith("META-INF/services/")
                            or entry.filename.endswith(".kotlin_module")):
                        continue
                    jar_entries[entry.filename] = True
                    merged.writestr(entry.filename, z.read(entry.filename))
        manifest = os.path.join(target, "AndroidManifest.xml")
        package = manifest_package(open(manifest, encoding="utf-8").read()) if os.path.isfile(manifest) else None
        res = os.path.join(target, "res")
        res_out = ""
        if os.path.isdir(res) and os.listdir(res):
            res_out = os.path.join(out_dir, "res", name)
            rewrite_res(res, res_out, macros)
        r_txt = os.path.join(target, "R.txt")
        if not (os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0):
            r_txt = ""
        libs.append("\t".join([name, package or "", res_out, r_txt]))
    merged.close()
    open(os.path.join(out_dir, "libs.txt"), "w").write("\n".join(libs) + "\n")


def parse_r_txt(path):
    """Returns [(type, kind, name, value)] in file order; value is a string as written."""
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def java_r(package, rows, final_values, final):
    mod = "public static final " if final else "public static "
    by_type = {}
    for kind, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((kind, name, value))
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        out.append("    public static final class %s {" % rtype)
        for kind, name, value in by_type[rtype]:
            v = final_values.get((rtype, name))
            if kind == "int[]":
                out.append("        %sint[] %s = %s;" % (mod, name, v if v is not None else "{}"))
            else:
                out.append("        %sint %s = %s;" % (mod, name, v if v is not None else "0"))
        out.append("    }")
    out.append("}")
    return "\n".join(out) + "\n"


def link(manifest, res_dir, assets_dir, libs_txt, out_dir):
    os.makedirs(out_dir, exist_ok=True)
    if not os.path.isdir(assets_dir):
        assets_dir = os.path.join(out_dir, "assets")
    libs = [line.rstrip("\n").split("\t") for line in open(libs_txt) if line.strip()]
    symbols = os.path.join(out_dir, "symbols")
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(symbols)
    # aapt 1 wants an id declared before use: the app's resources get the same rewrites.
    app_res = os.path.join(out_dir, "res")
    shutil.rmtree(app_res, ignore_errors=True)
    os.makedirs(app_res)
    if os.path.isdir(res_dir):
        rewrite_res(res_dir, app_res, {})
    res_dir = app_res
    apk = os.path.join(out_dir, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-S", res_dir]
    for _, _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(assets_dir):
        cmd += ["-A", assets_dir]
    cmd += ["-I", FRAMEWORK_RES, "--output-text-symbols", symbols, "-J", symbols, "-F", apk]
    subprocess.run(cmd, check=True)
    app_package = manifest_package(open(manifest, encoding="utf-8").read())
    app_rows = parse_r_txt(os.path.join(symbols, "R.txt"))
    final_values = {(rtype, name): value for _, rtype, name, value in app_rows}
    gen = os.path.join(out_dir, "r-src")
    shutil.rmtree(gen, ignore_errors=True)

    def write(package, text):
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(text)

    write(app_package, java_r(app_package, app_rows, final_values, True))
    done = {app_package}
    for name, package, _, r_txt in libs:
        if not package or not r_txt or package in done:
            continue
        done.add(package)
        rows = parse_r_txt(r_txt)
        if package == "androidx.core":
            index = final_values.get(("styleable", "ColorStateListItem_lStar"))
            if index is not None:
                final_values[("styleable", "ColorStateListItem_android_lStar")] = index
        write(package, java_r(package, rows, final_values, False))
    config = os.path.join(out_dir, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    os.makedirs(assets_dir, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_merged_assets=%s\n" % os.path.abspath(assets_dir))
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(*sys.argv[2:4])
    elif sys.argv[1] == "link":
        link(*sys.argv[2:7])
    else:
        sys.exit(__doc__)
