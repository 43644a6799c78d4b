#!/usr/bin/env python3
"""What the Android build would do before compiling, for a plain Maven build.

usage: android-prep.py BASEDIR TARGETDIR FRAMEWORK_RES_APK

- unpacks each aar that maven-dependency-plugin copied into TARGET/aars: classes.jar (and libs/*.jar) into
  TARGET/classes, so that kotlinc, javac and surefire all see them; res/ and the package name kept for aapt;
- rewrites the few resource forms that aapt 1 rejects;
- runs aapt: R classes (TARGET/generated-sources/r) for the manifest's package, every package whose R the code
  imports and every aar package with resources, and the resource apk Robolectric loads (TARGET/resources.ap_);
- writes com/android/tools/test_config.properties, which Robolectric reads from the test classpath.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
aars_dir = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
r_dir = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')
apk = os.path.join(target, 'resources.ap_')
os.makedirs(classes, exist_ok=True)


def extract_jar(data, into):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not n.startswith('META-INF/services/') and not n.endswith('.kotlin_module'):
                continue
            if n.endswith('module-info.class'):
                continue
            dest = os.path.join(into, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(z.read(n))


def fix_values(path):
    """aapt 1 rejects some newer forms in values files: drop them."""
    with open(path, encoding='utf-8') as f:
        t = f.read()
    o = t
    t = re.sub(r'<macro\b[^>]*/>|<macro\b.*?</macro>', '', t, flags=re.S)
    t = re.sub(r'<overlayable\b.*?</overlayable>', '', t, flags=re.S)
    t = re.sub(r'<public\b[^>]*/>', '', t)
    t = re.sub(r'<id\s+name=', '<item type="id" name=', t)

    def dedupe(m):
        seen = set()

        def one(a):
            n = a.group(1)
            if n in seen:
                return ''
            seen.add(n)
            return a.group(0)
        s = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>)', one, m.group(0), flags=re.S)
        # a framework attribute may not be given a format again
        return re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
    t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != o:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(t)


# the unpacked aars and extracted classes are redone when this script changes, since it decides their form
script_time = os.path.getmtime(os.path.abspath(__file__))
packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(aars_dir, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    stamp = os.path.join(dest, '.done')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < max(os.path.getmtime(aar), script_time):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for v in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
            fix_values(v)
        # aapt 1 wants a forward reference to an id in a layout written as @+id
        for v in glob.glob(os.path.join(dest, 'res', 'layout*', '*.xml')):
            with open(v, encoding='utf-8') as f:
                t = f.read()
            with open(v, 'w', encoding='utf-8') as f:
                f.write(t.replace('"@id/', '"@+id/'))
        open(stamp, 'w').close()
    cstamp = os.path.join(classes, '.aar-' + name)
    if not os.path.exists(cstamp) or os.path.getmtime(cstamp) < script_time:
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if os.path.exists(jar):
                extract_jar(jar, classes)
        open(cstamp, 'w').close()
    m = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read())
    rd = os.path.join(dest, 'res')
    if m and os.path.isdir(rd) and os.listdir(rd):
        packages.append(m.group(1))
        res_dirs.append(rd)

# every package whose R the code imports, and the R classes used by their full name
src = os.path.join(base, 'src', 'main', 'java')
for dp, _, fs in os.walk(src):
    for fn in fs:
        if fn.endswith(('.kt', '.java')):
            t = open(os.path.join(dp, fn), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'^import\s+([\w.]+)\.R\s*;?\s*$', t, re.M):
                packages.append(m.group(1))
            for m in re.finditer(r'\b((?:com|androidx)\.[\w.]+?)\.R\.(?:id|layout|string|color|drawable|dimen|style|attr|styleable|anim|array|bool|integer|font|menu|raw|xml|mipmap|plurals|animator)\.', t):
                packages.append(m.group(1))
manifest_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
extra = sorted(set(packages) - {manifest_pkg})

# data-binding layouts: what the Android build's layout processor does before aapt, i.e. drop the <layout>
# wrapper and its <data> block and hand the namespaces to the real root view (the views already carry the
# binding tags that the *BindingImpl classes look up)
res_main = os.path.join(target, 'res-main')
shutil.rmtree(res_main, ignore_errors=True)
if os.path.isdir(res):
    shutil.copytree(res, res_main)
    for v in glob.glob(os.path.join(res_main, 'layout*', '*.xml')):
        with open(v, encoding='utf-8') as f:
            t = f.read()
        m = re.search(r'<layout\b([^>]*)>', t)
        # only where <layout> is the root element
        if not m or '<' in re.sub(r'<\?xml.*?\?>|<!--.*?-->', '', t[:m.start()], flags=re.S):
            continue
        ns = re.findall(r'xmlns:\w+="[^"]*"', m.group(1))
        body = t[m.end():]
        body = re.sub(r'<data\b[^>]*/>|<data\b.*?</data>', '', body, count=1, flags=re.S)
        body = body[:body.rindex('</layout>')]
        r = re.search(r'<([\w.]+)', re.sub(r'<!--.*?-->', lambda c: ' ' * len(c.group(0)), body, flags=re.S))
        add = ''.join(' ' + n for n in ns if n.split('=')[0] not in body[r.start():body.index('>', r.start())])
        body = body[:r.end()] + add + body[r.end():]
        with open(v, 'w', encoding='utf-8') as f:
            f.write(t[:m.start()] + body.strip() + '\n')
    res = res_main

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-J', r_dir, '-F', apk, '--extra-packages', ':'.join(extra)]
if os.path.isdir(res):
    cmd += ['-S', res]
for rd in res_dirs:
    cmd += ['-S', rd]
if os.path.isdir(assets):
    cmd += ['-A', assets]
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode != 0:
    sys.stderr.write(p.stdout + p.stderr)
    sys.exit(p.returncode)

cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=%s\n' % manifest_pkg)
