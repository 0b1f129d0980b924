#!/usr/bin/env python3
# Helper for developers: writes the list of files that don't compile yet (one path a line, on stdin)
# into pom.xml's compiler excludes, between the EXCLUDES markers. Pieces (A.2.java) are always listed.
import sys, re, glob
paths = set(l.strip() for l in sys.stdin if l.strip())
paths |= {p for p in glob.glob('src/main/java/**/*.java', recursive=True) if re.search(r'\.\d+\.java$', p)}
rel = sorted(re.sub(r'^src/main/java/', '', p) for p in paths)
pom = open('pom.xml').read()
block = ''.join('            <exclude>%s</exclude>\n' % r.replace('$', '?') for r in rel)  # Maven's interpolation eats '$$'
pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + '<!--EXCLUDES-->\n' + block + '          </excludes>', pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(rel), 'excluded')
