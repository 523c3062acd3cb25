#!/usr/bin/env python3
"""Rewrites the compiler's exclusion list in pom.xml (between BEGIN/END excluded) from a file
listing the source files that do not compile yet (one path a line, under src/main/java).
A folder whose files are all excluded is named as one pattern.
Usage: tools/excludes.py BAD-FILES.txt"""
import collections, os, sys
root = 'src/main/java/'
bad = {l.strip()[len(root):] for l in open(sys.argv[1]) if l.strip()}
dirs = collections.defaultdict(list)
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            dirs[os.path.relpath(d, root)].append(f)
lines = []
for d in sorted(dirs):
    files = sorted(dirs[d])
    if all(f'{d}/{f}' in bad for f in files):
        lines.append(f'{d}/*.java')
    else:
        lines += [f'{d}/{f}' for f in files if f'{d}/{f}' in bad]
block = ''.join(f'            <exclude>{l}</exclude>\n' for l in lines)
pom = open('pom.xml').read()
b, e = '<!-- BEGIN excluded -->\n', '<!-- END excluded -->'
i, j = pom.index(b) + len(b), pom.index(e)
open('pom.xml', 'w').write(pom[:i] + block + pom[j:])
print(f'{len(lines)} exclusion patterns, {len(bad)} files', file=sys.stderr)
