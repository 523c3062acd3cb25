#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies for a plain-Maven build.

Maven cannot consume Google/AndroidX poms as they are: many list AAR dependencies without
<type>aar</type> (Maven then looks for .jar files that do not exist) and AndroidX pins sibling
versions with strict ranges like [1.7.0] that Maven reports as unresolvable conflicts.
This script resolves the graph the way Gradle does (highest requested version wins; pom
<dependencyManagement> entries act as Gradle constraints), using Maven only to download poms,
and writes a flat dependency list (each entry with exclusions *:*) between the markers
  <!-- BEGIN android-deps (generated) -->  and  <!-- END android-deps (generated) -->
in pom.xml.

Input file (default android-deps.txt), one per line:
  group:artifact:version        a top-level dependency
  group:artifact:version!       force this version (Gradle 'strictly')
  -group:artifact               drop this module from the graph
  # comment
Usage: tools/resolve-android-deps.py [android-deps.txt] [pom.xml]
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

NS = '{http://maven.apache.org/POM/4.0.0}'
CACHE = os.path.join(tempfile.gettempdir(), 'android-deps-poms')
os.makedirs(CACHE, exist_ok=True)

def vkey(v):
    """1.2.0 > 1.2.0-rc01 > 1.2.0-beta02 > 1.2.0-alpha01; numeric parts compared as numbers"""
    m = re.match(r'^([0-9.]+)(?:[-.]?(.*))?$', v)
    nums, qual = (m.group(1), m.group(2) or '') if m else ('0', v)
    n = tuple(int(x) for x in nums.strip('.').split('.') if x.isdigit()) + (0,) * 6
    if not qual: return (n[:6], 3, 0, '')
    q = re.match(r'([a-zA-Z]+)(\d*)', qual)
    rank = {'alpha': 0, 'beta': 1, 'rc': 2}.get(q.group(1).lower() if q else '', -1) if q else -1
    return (n[:6], rank, int(q.group(2)) if q and q.group(2) else 0, qual)

def clean_version(v):
    v = v.strip()
    if v and v[0] in '[(':
        v = v.strip('[]()').split(',')[0].strip()
    return v

def pom_path(g, a, v): return os.path.join(CACHE, f'{g}__{a}__{v}.pom')

def fetch(coords):
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords: return
    items = ''.join(f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                    f'<type>pom</type><destFileName>{g}__{a}__{v}.pom</destFileName></artifactItem>'
                    for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>
<version>1</version><packaging>pom</packaging><build><plugins><plugin>
<groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version>
<configuration><outputDirectory>{CACHE}</outputDirectory><artifactItems>{items}</artifactItems></configuration>
</plugin></plugins></build></project>''')
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:copy'], cwd=d, capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit('mvn failed fetching poms:\n' + r.stdout[-3000:] + r.stderr[-2000:])

POMS = {}
def load(g, a, v):
    key = (g, a, v)
    if key in POMS: return POMS[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {'project.version': v, 'project.groupId': g, 'version': v}
    parent = root.find(NS + 'parent')
    pinfo = None
    if parent is not None:
        pinfo = (t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        props['project.parent.version'] = pinfo[2]
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def interp(s):
        if s is None: return None
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s
    def deps(el):
        out = []
        if el is None: return out
        for d in el.findall(NS + 'dependency'):
            excl = set()
            ex = d.find(NS + 'exclusions')
            if ex is not None:
                for e in ex: excl.add((t(e, 'groupId'), t(e, 'artifactId')))
            out.append(dict(g=interp(t(d, 'groupId')), a=interp(t(d, 'artifactId')), v=interp(t(d, 'version')),
                            scope=t(d, 'scope', 'compile'), optional=t(d, 'optional', 'false') == 'true',
                            type=t(d, 'type', 'jar'), excl=excl))
        return out
    dm = root.find(NS + 'dependencyManagement')
    info = dict(packaging=t(root, 'packaging', 'jar'), parent=pinfo,
                deps=deps(root.find(NS + 'dependencies')),
                managed=deps(dm.find(NS + 'dependencies')) if dm is not None else [])
    POMS[key] = info
    return info

def managed_version(g, a, v, dg, da, seen=None):
    """version of dg:da from dependencyManagement of g:a:v, its parents and imported BOMs"""
    info = load(g, a, v)
    if info is None: return None
    for m in info['managed']:
        if m['scope'] == 'import' and m['type'] == 'pom':
            r = managed_version(m['g'], m['a'], clean_version(m['v']), dg, da)
            if r: return r
        elif m['g'] == dg and m['a'] == da and m['v']:
            return clean_version(m['v'])
    if info['parent']:
        return managed_version(*info['parent'], dg, da)
    return None

def resolve(roots, forced, dropped):
    selected = {}
    while True:
        missing = set()
        requests = {}
        constraints = {}
        reached = set()
        def sel(ga):
            if ga in forced: return forced[ga]
            cands = requests.get(ga, set()) | ({selected[ga]} if ga in selected else set())
            return max(cands, key=vkey)
        stack = [((g, a), v, frozenset()) for g, a, v in roots]
        visited = set()
        while stack:
            ga, v, excl = stack.pop()
            if ga in dropped or ga in excl: continue
            requests.setdefault(ga, set()).add(v)
            reached.add(ga)
            sv = sel(ga)
            if (ga, sv, excl) in visited: continue
            visited.add((ga, sv, excl))
            info = load(ga[0], ga[1], sv)
            if info is None:
                missing.add((ga[0], ga[1], sv)); continue
            if info['parent'] and load(*info['parent']) is None:
                missing.add(info['parent']); continue
            for m in info['managed']:
                if m['scope'] == 'import':
                    if load(m['g'], m['a'], clean_version(m['v'])) is None:
                        missing.add((m['g'], m['a'], clean_version(m['v'])))
                elif m['v']:
                    constraints.setdefault((m['g'], m['a']), set()).add(clean_version(m['v']))
            for d in info['deps']:
                if d['optional'] or d['scope'] not in ('compile', 'runtime'): continue
                dv = d['v'] or managed_version(ga[0], ga[1], sv, d['g'], d['a'])
                if not dv:
                    print(f'warning: no version for {d["g"]}:{d["a"]} in {ga}', file=sys.stderr); continue
                stack.append(((d['g'], d['a']), clean_version(dv), excl | frozenset(d['excl'])))
        if missing:
            print(f'fetching {len(missing)} poms...', file=sys.stderr)
            fetch(sorted(missing)); continue
        new = {}
        for ga in reached:
            cands = requests[ga] | constraints.get(ga, set())
            new[ga] = forced.get(ga) or max(cands, key=vkey)
        if new == selected:
            return selected
        selected = new

def main():
    depfile = sys.argv[1] if len(sys.argv) > 1 else 'android-deps.txt'
    pomfile = sys.argv[2] if len(sys.argv) > 2 else 'pom.xml'
    roots, forced, dropped = [], {}, set()
    for line in open(depfile):
        line = line.split('#')[0].strip()
        if not line: continue
        if line.startswith('-'):
            g, a = line[1:].split(':'); dropped.add((g, a)); continue
        force = line.endswith('!')
        g, a, v = line.rstrip('!').split(':')
        roots.append((g, a, v))
        if force: forced[(g, a)] = v
    selected = resolve(roots, forced, dropped)
    lines = []
    for (g, a), v in sorted(selected.items()):
        info = load(g, a, v)
        # KMP umbrella poms (annotation, lifecycle-common, kotlinx-coroutines-core...) have no artifact
        umbrella = any(d['g'] == g and d['a'] in (a + '-jvm', a + '-android') for d in info['deps'])
        if info['packaging'] == 'pom' or umbrella: continue
        typ = 'aar' if info['packaging'] == 'aar' else 'jar'
        t = f'<type>{typ}</type>' if typ != 'jar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    block = '\n'.join(lines)
    pom = open(pomfile).read()
    b, e = '<!-- BEGIN android-deps (generated) -->', '<!-- END android-deps (generated) -->'
    if b not in pom or e not in pom:
        print(block); return
    i, j = pom.index(b) + len(b), pom.index(e)
    pom = pom[:i] + '\n    <!-- tools/resolve-android-deps.py ' + depfile + ': do not edit by hand -->\n' + block + '\n    ' + pom[j:]
    open(pomfile, 'w').write(pom)
    print(f'{len(lines)} dependencies written to {pomfile}', file=sys.stderr)

if __name__ == '__main__':
    main()
