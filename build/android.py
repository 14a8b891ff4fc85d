#!/usr/bin/env python3
"""The Android steps of the Maven build, which has no Android Gradle plugin here.

  classes AARS OUT                     unzip each AAR's classes.jar and libs/*.jar into OUT
  resources MAIN AARS TARGET RDIR      link MAIN/res and the AARs' res with Debian's aapt into
                                       TARGET/resources.ap_ with a merged manifest, write the
                                       libraries' R classes into RDIR and Robolectric's
                                       test_config.properties

aapt links against framework-res.apk of API 29, so the libraries' resources are filtered first:
framework attributes that API 29 doesn't make public are dropped (android:lStar becomes a private
attr, android_lStar), <id> tags become <item type="id"> and android: attrs lose their format.
"""
import io
import os
import re
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_ID = 'com.gartevia.bulletnotification'
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
NAME = '{%s}name' % ANDROID


def unzip_jars(aar, out):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                zipfile.ZipFile(io.BytesIO(z.read(n))).extractall(out)


def classes(aars, out):
    for f in sorted(os.listdir(aars)):
        unzip_jars(os.path.join(aars, f), out)


def public_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', dump))


def filter_values(text, public):
    text = re.sub(r'<id name=', '<item type="id" name=', text)

    def attr(m):
        name = m.group(2)
        if name == 'lStar':
            return m.group(0).replace('android:lStar', 'android_lStar')
        if name not in public:
            return ''
        return re.sub(r'\s+format="[^"]*"', '', m.group(0))
    text = re.sub(r'<attr ([^>]*?)name="android:(\w+)"[^>]*?/>', attr, text)
    return re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in public else '', text, flags=re.S)


def filter_xml(text, public):
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in public else '', text)


def extract_aar(aar, out, public):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith('/') or not (n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')):
                continue
            data = z.read(n)
            if n.startswith('res/') and n.endswith('.xml'):
                text = data.decode('utf-8')
                text = filter_values(text, public) if n.startswith('res/values') else filter_xml(text, public)
                data = text.encode('utf-8')
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def merge_manifests(app_manifest, lib_manifests, out):
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    root = ET.parse(app_manifest).getroot()
    app = root.find('application')
    permissions = {e.get(NAME) for e in root.findall('uses-permission')}
    components = {(e.tag, e.get(NAME)): e for e in app}
    for path in lib_manifests:
        lib = ET.fromstring(open(path, encoding='utf-8').read().replace('${applicationId}', APP_ID))
        for e in lib.findall('uses-permission'):
            if e.get(NAME) not in permissions:
                permissions.add(e.get(NAME))
                root.insert(0, e)
        for e in lib.findall('application/*'):
            if e.get('{%s}node' % TOOLS) == 'remove':
                continue
            key = (e.tag, e.get(NAME))
            if key not in components:
                components[key] = e
                app.append(e)
            else:
                # Same-named components (Firebase's ComponentDiscoveryService) unite their meta-data.
                have = {m.get(NAME) for m in components[key]}
                components[key].extend(m for m in e if m.get(NAME) not in have)
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith('{%s}' % TOOLS)]:
            del e.attrib[k]
    ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        kind, type_, name, value = line.strip().split(' ', 3)
        symbols[(type_, name)] = (kind, value)
    return symbols


def check_checked_in_ids(java_root, symbols):
    """The checked-in R classes must keep their ids: res/values/public.xml pins them."""
    for pkg in ('com/gartevia/bulletnotification', 'com/gartevia/billing'):
        text = open(os.path.join(java_root, pkg, 'R.java')).read()
        for type_, body in re.findall(r'class (\w+) \{(.*?)\n  \}', text, re.S):
            for name, value in re.findall(r'int (\w+) = (\d+);', body):
                have = symbols.get((type_, name))
                if have and int(have[1], 16) != int(value):
                    sys.exit('R.%s.%s is %s, not %s: pin it in res/values/public.xml'
                             % (type_, name, have[1], hex(int(value))))


def write_r(rdir, package, names, symbols):
    types = {}
    for type_, name in sorted(names):
        if (type_, name) in symbols:
            kind, value = symbols[(type_, name)]
            types.setdefault(type_, []).append('    public static %s %s = %s;' % (kind, name, value))
    path = os.path.join(rdir, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for type_, lines in types.items():
            f.write('  public static final class %s {\n%s\n  }\n' % (type_, '\n'.join(lines)))
        f.write('}\n')


def resources(main, aars, target, rdir):
    public = public_attrs()
    res_dirs, manifests, packages = [], [], {}
    for f in sorted(os.listdir(aars)):
        out = os.path.join(target, 'aar', f[:-4])
        extract_aar(os.path.join(aars, f), out, public)
        manifest = os.path.join(out, 'AndroidManifest.xml')
        manifests.append(manifest)
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt):
            package = ET.parse(manifest).getroot().get('package')
            packages.setdefault(package, set()).update(read_symbols(rtxt))
    extra = os.path.join(target, 'aar', 'extra', 'res', 'values')
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
    res_dirs.append(os.path.dirname(extra))

    merged = os.path.join(target, 'AndroidManifest.xml')
    merge_manifests(os.path.join(main, 'AndroidManifest.xml'), manifests, merged)
    gen = os.path.join(target, 'aapt')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', merged,
           '-S', os.path.join(main, 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-m', '-J', gen, '--output-text-symbols', gen,
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    symbols = read_symbols(os.path.join(gen, 'R.txt'))
    check_checked_in_ids(os.path.join(main, 'java'), symbols)
    for package, names in packages.items():
        if package not in (APP_ID, 'com.gartevia.billing'):
            write_r(rdir, package, names, symbols)

    test_classes = os.path.join(target, 'test-classes')
    tests_aars = os.path.join(target, 'test-aars')
    if os.path.isdir(tests_aars):
        classes(tests_aars, test_classes)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (merged, os.path.join(target, 'resources.ap_'), APP_ID))


if __name__ == '__main__':
    {'classes': classes, 'resources': resources}[sys.argv[1]](*sys.argv[2:])
