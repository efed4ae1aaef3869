/*
 * Rolls a random rank for a newly handled entity and writes that rank into its persistent data,
 * base attributes, health, custom name and item slots. A first cascade of `Math.random()` checks
 * picks one of five tiers and sets the tier-specific attribute ranges. A second cascade picks one
 * of four stages. Shared values such as the cap under 真元上限 and the base-value snapshots are then
 * derived from what was just written. The numeric tier stored under 野外蛊师转数 is read back at the end
 * to choose how many item slots to fill and from which item tags.
 */
package net.veldenia.procedures;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for one static procedure; it keeps no fields, so each call works only on the
 * entity passed in.
 */
public class Donghainangushi2ShiTiChuShiShengChengShiProcedure {
	/**
	 * Overwrites the rank keys, base attributes, health, name and slots of `entity` on every call,
	 * so calling it twice rerolls everything. Attribute writes are skipped for entities without
	 * that attribute, and slot writes are skipped when no modifiable item handler is exposed.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any random roll or data write.
		if (entity == null)
			return;
		// Each branch rolls a fresh `Math.random()`, so the thresholds chain rather than partition
		// one roll. Tier 5 is 0.01; tier 4 is 0.99 × 0.05 = 0.0495; tier 3 is 0.99 × 0.95 × 0.5 ≈
		// 0.470; tier 2 is 0.470 × 0.7 ≈ 0.329; and tier 1 takes the remaining ≈ 0.141.
		if (Math.random() <= 0.01) {
			// Tier 5 sets health to 10000–20000, attack to 600–1000 and armor to 80–100, with
			// fixed speed 0.7 and knockback resistance 0.9. `Mth.nextInt` includes both bounds.
			entity.getPersistentData().putString("转数", "五转");
			// Every attribute write uses the same guard: the entity must be a `LivingEntity` whose
			// attribute map has that attribute, because `getAttribute` is only dereferenced after
			// `hasAttribute` passes. Base values are replaced, not added to, so existing modifiers
			// still apply on top.
			if (entity instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity17.getAttribute(Attributes.MAX_HEALTH).setBaseValue(
						(double) (Mth.nextInt(RandomSource.create(), 10000, 20000)));
			if (entity instanceof LivingEntity _livingEntity21 && _livingEntity21.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity21.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 600, 1000)));
			// Speed and knockback resistance are fixed per tier, while health, attack and armor
			// are rolled.
			if (entity instanceof LivingEntity _livingEntity26 && _livingEntity26.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity26.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livingEntity34 && _livingEntity34.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity34.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.9);
			// This numeric tier is compared with `==` in the item section below, so it must stay
			// one of the exact whole numbers 1 to 5 for any slot block to run.
			entity.getPersistentData().putDouble("野外蛊师转数", 5);
			if (entity instanceof LivingEntity _livingEntity40 && _livingEntity40.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity40.getAttribute(Attributes.ARMOR).setBaseValue((double) (Mth.nextInt(RandomSource.create(), 80, 100)));
			// The same tier number is stored a second time under a separate key; both keys are
			// written in every tier branch.
			entity.getPersistentData().putDouble("zhuanshu", 5);
		} else if (Math.random() <= 0.05) {
			// Reached with probability 0.0495. Health is 1000–5000, attack 300–600 and armor
			// 60–80, with speed 0.7 and knockback resistance 0.8.
			entity.getPersistentData().putString("转数", "四转");
			if (entity instanceof LivingEntity _livingEntity45 && _livingEntity45.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity45.getAttribute(Attributes.MAX_HEALTH).setBaseValue(
						(double) (Mth.nextInt(RandomSource.create(), 1000, 5000)));
			if (entity instanceof LivingEntity _livingEntity49 && _livingEntity49.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity49.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 300, 600)));
			if (entity instanceof LivingEntity _livingEntity54 && _livingEntity54.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity54.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livingEntity59 && _livingEntity59.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity59.getAttribute(Attributes.ARMOR).setBaseValue((double) (Mth.nextInt(RandomSource.create(), 60, 80)));
			if (entity instanceof LivingEntity _livingEntity65 && _livingEntity65.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity65.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.8);
			entity.getPersistentData().putDouble("野外蛊师转数", 4);
			entity.getPersistentData().putDouble("zhuanshu", 4);
		} else if (Math.random() <= 0.5) {
			// Reached with probability of about 0.470. Health is 500–600, attack 100–180 and armor
			// 40–60, with speed 0.6 and knockback resistance 0.5.
			entity.getPersistentData().putString("转数", "三转");
			if (entity instanceof LivingEntity _livingEntity72 && _livingEntity72.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity72.getAttribute(Attributes.MAX_HEALTH).setBaseValue(
						(double) (Mth.nextInt(RandomSource.create(), 500, 600)));
			if (entity instanceof LivingEntity _livingEntity76 && _livingEntity76.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity76.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 100, 180)));
			if (entity instanceof LivingEntity _livingEntity81 && _livingEntity81.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity81.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
			if (entity instanceof LivingEntity _livingEntity86 && _livingEntity86.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity86.getAttribute(Attributes.ARMOR).setBaseValue((double) (Mth.nextInt(RandomSource.create(), 40, 60)));
			if (entity instanceof LivingEntity _livingEntity92 && _livingEntity92.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity92.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
			entity.getPersistentData().putDouble("野外蛊师转数", 3);
			entity.getPersistentData().putDouble("zhuanshu", 3);
		} else if (Math.random() <= 0.7) {
			// Reached with probability of about 0.329. Health is 30–50, attack 10–20 and armor
			// 10–20, with speed 0.4 and knockback resistance 0.2.
			entity.getPersistentData().putString("转数", "二转");
			if (entity instanceof LivingEntity _livingEntity99 && _livingEntity99.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity99.getAttribute(Attributes.MAX_HEALTH)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 30, 50)));
			if (entity instanceof LivingEntity _livingEntity103 && _livingEntity103.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity103.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 10, 20)));
			if (entity instanceof LivingEntity _livingEntity108 && _livingEntity108.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity108.getAttribute(Attributes.ARMOR).setBaseValue((double) (Mth.nextInt(RandomSource.create(), 10, 20)));
			if (entity instanceof LivingEntity _livingEntity114 && _livingEntity114.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity114.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.4);
			if (entity instanceof LivingEntity _livingEntity120 && _livingEntity120.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity120.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.2);
			entity.getPersistentData().putDouble("野外蛊师转数", 2);
			entity.getPersistentData().putDouble("zhuanshu", 2);
		} else {
			// This is the fallback tier. Health is 20–30, attack 1–10 and armor 1–10. Movement
			// speed and knockback resistance are not touched here, so they keep whatever base
			// values the entity already had.
			entity.getPersistentData().putString("转数", "一转");
			if (entity instanceof LivingEntity _livingEntity127 && _livingEntity127.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity127.getAttribute(Attributes.MAX_HEALTH)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 20, 30)));
			if (entity instanceof LivingEntity _livingEntity131 && _livingEntity131.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity131.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 1, 10)));
			if (entity instanceof LivingEntity _livingEntity136 && _livingEntity136.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity136.getAttribute(Attributes.ARMOR).setBaseValue((double) (Mth.nextInt(RandomSource.create(), 1, 10)));
			entity.getPersistentData().putDouble("野外蛊师转数", 1);
			entity.getPersistentData().putDouble("zhuanshu", 1);
		}
		// The stage uses the same chained rolls: stage 4 has probability 0.3, stage 3 has 0.7 ×
		// 0.3 = 0.21, stage 2 has 0.49 × 0.3 = 0.147, and stage 1 takes the remaining 0.343. The
		// stage is independent of the tier.
		if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "巅峰");
			entity.getPersistentData().putDouble("野外蛊师阶段", 4);
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "高阶");
			entity.getPersistentData().putDouble("野外蛊师阶段", 3);
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "中阶");
			entity.getPersistentData().putDouble("野外蛊师阶段", 2);
		} else {
			// The fallback stage, stored as the number 1 alongside its text label.
			entity.getPersistentData().putString("阶段", "初阶");
			entity.getPersistentData().putDouble("野外蛊师阶段", 1);
		}
		// `LivingEntity.setHealth` clamps to the current maximum health, so 1e9 fills the entity
		// to full. This must come after the max-health base value is set above, or health would
		// clamp to the old maximum.
		if (entity instanceof LivingEntity _entity) {
			_entity.setHealth((float) 1e9);
		}
		// The cap is an inclusive random integer from 100 to 1000, drawn for every tier alike, and
		// stored as a double.
		entity.getPersistentData().putDouble("真元上限", Mth.nextInt(RandomSource.create(), 100, 1000));
		// Snapshots the health base value just rolled, for example 25.0 for a tier-1 roll of 25.
		// An entity without the attribute stores 0.
		entity.getPersistentData().putDouble("生命值基值",
				entity instanceof LivingEntity _livingEntity159 && _livingEntity159.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livingEntity159.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
						: 0);
		// Same snapshot for attack damage, with 0 when the attribute is absent.
		entity.getPersistentData().putDouble("攻击力基值",
				entity instanceof LivingEntity _livingEntity165 && _livingEntity165.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livingEntity165.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
						: 0);
		// The current value starts equal to the cap, so it is read back after the cap is written.
		// The custom name then joins the stored tier and stage labels between two fixed strings,
		// so it must follow both cascades.
		entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元上限"));
		(entity).setCustomName(Component.literal(
				"魔道" + entity.getPersistentData().getString("转数") + entity.getPersistentData().getString("阶段") + "蛊师"));
		// Slot counts grow with tier: tier 1 fills slots 0–2, tier 2 fills 0–3, tier 3 fills 0–4,
		// and tiers 4 and 5 fill 0–5. The checks are separate `if`s, but only one can match
		// because the stored tier has a single value.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 1) {
			{
				// The capability is fetched with a null context. A null or non-modifiable handler
				// fails the `instanceof` test, and that slot is silently left alone.
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// A random member of the item tag named here is picked; an empty or unknown
					// tag yields an empty `Optional`, which falls back to air, giving an empty
					// stack. Any earlier content of the slot is replaced either way.
					_ihm.setStackInSlot(0, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// Each slot draws independently from the tag, so two slots can receive the
					// same item.
					_ihm.setStackInSlot(1, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// Tier 1 fills all three of its slots from the tier-1 tag.
					_ihm.setStackInSlot(2, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
		}
		// From tier 2 upward, slots 0 and 1 draw from the tag for the entity's own tier, and the
		// rest draw from the tag one tier lower.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 2) {
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(0, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(1, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// Slots 2 and 3 drop to the tier-1 tag.
					_ihm.setStackInSlot(2, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(3, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
		}
		// Tier 3 draws slots 0–1 from the tier-3 tag and slots 2–4 from the tier-2 tag.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 3) {
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(0, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(1, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// From here to slot 4, items come from the tier-2 tag.
					_ihm.setStackInSlot(2, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(3, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(4, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
		}
		// Tier 4 draws slots 0–1 from the tier-4 tag and slots 2–5 from the tier-3 tag.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 4) {
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(0, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(1, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// Slots 2 through 5 use the tier-3 tag.
					_ihm.setStackInSlot(2, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(3, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(4, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(5, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
		}
		// Tier 5 draws slots 0–1 from the tier-5 tag and slots 2–5 from the tier-4 tag. It uses
		// the same six slots as tier 4.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 5) {
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(0, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(1, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					// Slots 2 through 5 use the tier-4 tag.
					_ihm.setStackInSlot(2, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(3, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(4, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
			{
				IItemHandler _ih = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ih instanceof IItemHandlerModifiable _ihm) {
					_ihm.setStackInSlot(5, (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy());
				}
			}
		}
	}
}
