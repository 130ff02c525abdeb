#!/usr/bin/env python3
"""Dev-time helper (not used by the build): compute the Gradle-like transitive closure
(highest requested version wins) of Android AAR/JAR roots, fetching POMs via mvn into ~/.m2.
  python3 tools/aar_closure.py g:a:v [g:a:v ...]            -> table: packaging, g:a:v, versions requested
  XML=1 OVERRIDE="g:a:-,g:a:v" python3 tools/aar_closure.py ... -> flat <dependency> entries for the pom
A version Central doesn't serve stops it ("NOT SERVED"): pass a served version of that artifact as a root
(e.g. lifecycle-process 2.5.1 is not served; all of androidx.lifecycle was rooted at 2.6.1).
Roots used for pom.xml:
  androidx.appcompat:appcompat:1.6.1 androidx.constraintlayout:constraintlayout:2.1.4
  androidx.recyclerview:recyclerview:1.3.2 com.google.android.material:material:1.9.0
  androidx.room:room-runtime:2.6.1 androidx.annotation:annotation:1.8.1 and, at 2.6.1, androidx.lifecycle:
  lifecycle-{process,livedata,runtime,viewmodel,viewmodel-savedstate,livedata-core,common}
  with OVERRIDE dropping kotlin-stdlib{,-common,-jdk7,-jdk8} and org.jetbrains:annotations (the pom has its own)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        _resolve(d, deps)

def _resolve(d, deps):
    open(f'{d}/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', f'{d}/pom.xml', 'dependency:resolve'], check=False, stdout=subprocess.DEVNULL)

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)] + [0 if re.search('alpha|beta|rc', v) is None else -1]

def parse(g, a, v):
    if not os.path.exists(pom_path(g, a, v)):
        sys.exit(f'NOT SERVED by the registry: {g}:{a}:{v} (pass another version of it as a root)')
    t = ET.parse(pom_path(g, a, v)).getroot()
    pk = t.find('m:packaging', NS)
    packaging = pk.text if pk is not None else 'jar'
    out = []
    for d in t.findall('m:dependencies/m:dependency', NS):
        f = lambda k: (d.find('m:' + k, NS).text.strip() if d.find('m:' + k, NS) is not None else '')
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        if f('groupId') == 'com.android.support' or '${' in f('version'): continue   # old support library; unresolved property
        ver = f('version').strip('[]()').split(',')[0]
        out.append((f('groupId'), f('artifactId'), ver))
    return packaging, out

roots = [tuple(x.split(':')) for x in sys.argv[1:]]
sel = {(g, a): v for g, a, v in roots}
while True:
    req, seen, stack, info = {}, set(), [(g, a) for g, a, _ in roots], {}
    while stack:
        layer = [k for k in stack if k not in seen]; stack = []
        fetch([(g, a, sel[(g, a)]) for g, a in layer])
        for g, a in layer:
            if (g, a) in seen: continue
            seen.add((g, a))
            packaging, deps = parse(g, a, sel[(g, a)])
            info[(g, a)] = packaging
            for dg, da, dv in deps:
                req.setdefault((dg, da), set()).add(dv)
                if (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]): sel[(dg, da)] = dv
                stack.append((dg, da))
    new = {k: max(vs, key=vkey) for k, vs in req.items()}
    for g, a, v in roots: new[(g, a)] = max([v] + list(req.get((g, a), [])), key=vkey)
    if all(sel.get(k) == v for k, v in new.items() if k in seen): break
    sel.update(new)
# overrides from env: OVERRIDE="g:a:v,g:a:v" (v='-' drops the artifact); ALIGN="group=version" sets a whole group
over = dict(((x.rsplit(':', 1)[0]), x.rsplit(':', 1)[1]) for x in os.environ.get('OVERRIDE', '').split(',') if x)
align = dict(x.split('=') for x in os.environ.get('ALIGN', '').split(',') if x)
xml = os.environ.get('XML')
for (g, a) in sorted(seen):
    v = over.get(f'{g}:{a}', align.get(g, sel[(g, a)]))
    if v == '-': continue
    if xml:
        t = '<type>aar</type>' if info[(g, a)] == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    else:
        print(f'{info[(g,a)]:6} {g}:{a}:{v}   requested={sorted(req.get((g,a),[]), key=vkey)}')
