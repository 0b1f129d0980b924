#!/usr/bin/env python3
# Helper for developers: takes the given files (src/main/java/... paths) out of pom.xml's compiler
# excludes, under a lock so that several people can do it at once.
import sys, re, fcntl
with open('pom.xml.lock', 'w') as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    pom = open('pom.xml').read()
    for p in sys.argv[1:]:
        rel = re.sub(r'^src/main/java/', '', p).replace('$', '?')
        line = '            <exclude>%s</exclude>\n' % rel
        if line in pom:
            pom = pom.replace(line, '', 1)
        else:
            print('not excluded:', p)
    open('pom.xml', 'w').write(pom)
