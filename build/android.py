#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
puts their classes into target/classes, compiles the app's and the libraries' resources with
Debian's aapt into target/resources.ap_, writes the R classes and Robolectric's config."""
import glob, os, re, shutil, subprocess, zipfile
import xml.etree.ElementTree as ET

T = os.path.abspath('target')
APP = 'com.tornerex.jinyangrongmei'
OWN = ['com.welmenia.media.center', 'com.welmenia.media.news', 'com.welmenia.media.style']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = '{http://schemas.android.com/apk/res/android}'
AAPT_NS = '{http://schemas.android.com/aapt}'
for p, u in [('android', ANDROID[1:-1]), ('aapt', AAPT_NS[1:-1]),
             ('app', 'http://schemas.android.com/apk/res-auto'), ('tools', 'http://schemas.android.com/tools')]:
    ET.register_namespace(p, u)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/(\w+):', out))


def skip_folder(name):
    # Folders for API 30 and above, and translations (a two-letter language or a b+ tag).
    v = re.search(r'-v(\d+)$', name)
    parts = name.split('-')[1:]
    return (v and int(v.group(1)) >= 30) or any(re.fullmatch(r'[a-z]{2}|b\+.*', q) for q in parts)


def rewrite_values(text, attrs, macros):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', m.group(0))
        body = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', body)
        return re.sub(r'<attr name="android:(\w+)"',
                      lambda a: a.group(0) if a.group(1) in attrs else '<attr name="android_%s" format="string"' % a.group(1), body)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text)
    return text


def rewrite_xml(path, text, attrs, counter):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', text)
    if 'aapt:attr' not in text:
        return text
    root = ET.fromstring(text)
    res = os.path.dirname(os.path.dirname(path))
    base = os.path.splitext(os.path.basename(path))[0]
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag != AAPT_NS + 'attr':
                continue
            inner = list(child)[0]
            tag = inner.tag.split('}')[-1]
            kind = 'drawable' if tag in ('vector', 'shape', 'selector', 'layer-list') else 'animator'
            counter[0] += 1
            name = '%s__aapt%d' % (base, counter[0])
            os.makedirs(os.path.join(res, kind), exist_ok=True)
            with open(os.path.join(res, kind, name + '.xml'), 'w') as f:
                f.write(rewrite_xml(path, ET.tostring(inner, encoding='unicode'), attrs, counter))
            attr = child.get('name').replace('android:', ANDROID)
            parent.set(attr, '@%s/%s' % (kind, name))
            parent.remove(child)
    return ET.tostring(root, encoding='unicode')


def unpack(attrs):
    shutil.rmtree(T + '/aar-res', ignore_errors=True)
    packages, resdirs = [], []
    for aar in sorted(glob.glob(T + '/aars/*.aar')):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
            for entry in z.namelist():
                if entry == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', entry):
                    jar = T + '/aar-jars/%s-%s' % (name, os.path.basename(entry))
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    with open(jar, 'wb') as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if not re.search(r'(MANIFEST\.MF|\.SF|\.RSA|\.DSA)$', e) and not e.endswith('/'):
                                j.extract(e, T + '/classes')
                elif entry.startswith('res/') and not entry.endswith('/'):
                    if not skip_folder(entry.split('/')[1]):
                        z.extract(entry, T + '/aar-res/' + name)
        res = T + '/aar-res/%s/res' % name
        if os.path.isdir(res):
            resdirs.append(res)
    macros = {}
    for res in resdirs:
        for f in glob.glob(res + '/values*/*.xml'):
            macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f).read()))
    counter = [0]
    for res in resdirs:
        for f in glob.glob(res + '/*/*.xml'):
            text = open(f).read()
            folder = os.path.basename(os.path.dirname(f))
            while '@macro/' in text:
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            text = rewrite_values(text, attrs, macros) if folder.startswith('values') else rewrite_xml(f, text, attrs, counter)
            with open(f, 'w') as out:
                out.write(text)
    with open(T + '/aar-res/packages.txt', 'w') as f:
        f.write('\n'.join(packages))
    return packages, resdirs


def main():
    stamp = T + '/aar-res/packages.txt'
    if os.path.exists(stamp) and os.path.getmtime(stamp) > max(os.path.getmtime('pom.xml'), os.path.getmtime(__file__)):
        packages = open(stamp).read().split()
        resdirs = sorted(d for d in glob.glob(T + '/aar-res/*/res'))
    else:
        packages, resdirs = unpack(framework_attrs())
    rdir = T + '/generated-sources/r'
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-J', rdir, '-F', T + '/resources.ap_', '-S', 'src/main/res']
    for res in resdirs:
        cmd += ['-S', res]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    app_r = os.path.join(rdir, APP.replace('.', '/'), 'R.java')
    text = open(app_r).read().replace('public static final class', 'public static class')
    open(app_r, 'w').write(text)
    kinds = re.findall(r'public static class (\w+)', text)
    for pkg in set(packages + OWN) - {APP}:
        path = os.path.join(rdir, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (k, APP, k) for k in kinds)
        open(path, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
    cfg = T + '/classes/com/android/tools/test_config.properties'
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, 'w').write('android_resource_apk=%s/resources.ap_\n' % T)


main()
