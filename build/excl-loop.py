#!/usr/bin/env python3
# Helper for developers: compiles src/main/java + stubs/java with javac and prints the files that don't compile yet
# (iterating, since a file that fails makes its users fail). Usage: build/excl-loop.py <classpath-file> [files to try...]
import subprocess, sys, os, re, glob
cp = open(sys.argv[1]).read().strip() + ':target/classes'
srcs = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('stubs/java/**/*.java', recursive=True)
              + glob.glob('target/generated-sources/r/**/*.java', recursive=True))
srcs = [s for s in srcs if not re.search(r'/[^/]+\.\d+\.java$', s)]
excluded = set()
while True:
    todo = [s for s in srcs if s not in excluded]
    open('/tmp/srcs.txt', 'w').write('\n'.join(todo))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', '/tmp/jc-out', '-cp', cp, '@/tmp/srcs.txt'],
                       capture_output=True, text=True)
    bad = set(m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    bad = {b for b in bad if b.startswith('src/main/java/')}
    sys.stderr.write('round: %d errors files, %d excluded\n' % (len(bad), len(excluded)))
    if r.returncode == 0:
        break
    if not bad:
        sys.stderr.write(r.stderr[-3000:]); sys.exit(1)
    excluded |= bad
print('\n'.join(sorted(excluded)))
