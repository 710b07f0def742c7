#!/usr/bin/env python3
"""List resources declared twice in src/main/res (same type, name and qualifiers), the aapt 'already defined' error."""
import os, re, sys, collections  # --fix: keep the first declaration, drop the others
res = sys.argv[1] if len(sys.argv) > 1 else 'src/main/res'
seen = collections.defaultdict(list)
for d in sorted(os.listdir(res)):
    typ, _, qual = d.partition('-')
    for f in sorted(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, f)
        if typ == 'values':
            s = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array|declare-styleable|plurals|attr|item)\b([^>]*?)name="([^"]+)"', s):
                tag, attrs, name = m.groups()
                if tag == 'item':
                    t = re.search(r'type="([^"]+)"', attrs)
                    if not t: continue
                    tag = t.group(1)
                if tag in ('string-array', 'integer-array'): tag = 'array'
                if tag == 'attr' and 'format' not in attrs: continue
                seen[(tag, qual, name)].append(p)
        else:
            seen[(typ, qual, f.split('.')[0])].append(p)
fix = '--fix' in sys.argv
n = 0
for k, ps in seen.items():
    if len(ps) > 1 and not (k[0] == 'attr' and len(set(ps)) == 1):
        n += 1; print(k, ps)
        if not fix: continue
        if k[0] in ('drawable', 'mipmap', 'layout', 'anim', 'raw', 'font', 'menu', 'xml', 'color') and not ps[0].endswith('.xml') or ps[0].split('/')[-2].split('-')[0] != 'values':
            for q in ps[1:]:
                if q.endswith('.xml') and any(not x.endswith('.xml') for x in ps): os.remove(q); print('  removed', q)
            continue
        for q in sorted(set(ps))[1:] if len(set(ps)) > 1 else []:
            s = open(q, encoding='utf-8').read()
            pat = re.compile(r'[ \t]*<(%s|item)\b[^>]*name="%s"[^>]*?(?:/>|>.*?</\1>)[ \t]*\n?' % (k[0], re.escape(k[2])), re.S)
            s2, c = pat.subn('', s, count=1)
            if c: open(q, 'w', encoding='utf-8').write(s2); print('  removed from', q)
print(n, 'duplicates')
