#!/usr/bin/env python3
# Helper for developers: compiles src/main/java + stubs/java with javac and prints the files of
# src/main/java that don't compile yet (iterating, since a file that fails makes its users fail).
# Needs a build first (mvn -DbuildDir=DIR generate-sources) for R and the AARs' classes.
# Usage: build/excl-loop.py [build dir, default target]
import subprocess, sys, re, glob, tempfile, os
bd = sys.argv[1] if len(sys.argv) > 1 else 'target'
cpf = os.path.join(bd, 'cp.txt')
if not os.path.exists(cpf):
    subprocess.run(['mvn', '-B', '-q', '-o', '-DbuildDir=' + bd, 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(cpf), '-Dmdep.includeScope=test'], check=True, stdout=subprocess.DEVNULL)
cp = open(cpf).read().strip() + ':' + os.path.join(bd, 'classes')
srcs = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('stubs/java/**/*.java', recursive=True)
              + glob.glob(os.path.join(bd, 'generated-sources/r/**/*.java'), recursive=True))
srcs = [s for s in srcs if not re.search(r'/[^/]+\.\d+\.java$', s)]
tmp = tempfile.mkdtemp()
excluded = set()
while True:
    todo = [s for s in srcs if s not in excluded]
    open(tmp + '/srcs.txt', 'w').write('\n'.join(todo))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-implicit:none', '-d', tmp + '/out', '-cp', cp, '@' + tmp + '/srcs.txt'],
                       capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    others = {b for b in bad if not b.startswith('src/main/java/')}
    bad = {b for b in bad if b.startswith('src/main/java/')}
    sys.stderr.write('round: %d files with errors, %d excluded\n' % (len(bad), len(excluded)))
    if others:
        sys.stderr.write('errors outside src/main/java (fix these):\n' + '\n'.join(sorted(others)) + '\n')
        open(tmp + '/stderr.txt', 'w').write(r.stderr); sys.stderr.write('full log: %s/stderr.txt\n' % tmp)
    if r.returncode == 0:
        break
    if not bad:
        sys.stderr.write(r.stderr[-3000:]); sys.exit(1)
    excluded |= bad
print('\n'.join(sorted(excluded)))
