/*
 * Rolls a random tier and a random stage for one entity, then sets its attribute base values,
 * persistent-data keys, custom name and inventory items to match. Control runs straight down: the
 * tier chain writes base stats and the keys "转数", "野外蛊师转数" and "zhuanshu"; the stage chain writes
 * "阶段" and "野外蛊师阶段"; then health, the "真元" pair and the stored base values follow. The entity's
 * persistent data is the shared state, and later steps read back what earlier steps wrote, so the
 * steps must keep their order. The numeric tier stored under "野外蛊师转数" decides which item tags fill
 * which inventory slots.
 */
package net.veldenia.procedures;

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
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for one static procedure; it keeps no fields, so each call works only on the
 * entity it is given.
 */
public class Beiyuannanguxiu1ShiTiChuShiShengChengShiProcedure {
	/**
	 * Running this again on the same entity rerolls everything and overwrites stats, keys, name
	 * and the filled slots, because every write replaces a value rather than adding to it.
	 */
	public static void execute(Entity entity) {
		// A null entity leaves nothing to change, so the call ends before any random draw.
		if (entity == null)
			return;
		// Each else-if below draws a fresh Math.random(), so the chances multiply down the chain:
		// about 1% here, then 0.99 × 0.05 ≈ 4.95%, then 0.9405 × 0.5 ≈ 47.0%, then 0.47025 × 0.7 ≈
		// 32.9%, leaving about 14.1% for the final else. Example: a draw of 0.3 here fails, and
		// only the next independent draw decides whether the following branch runs.
		if (Math.random() <= 0.01) {
			// The string stored here is read back later to build the custom name, so it must stay
			// in step with the numeric tier written in the same branch.
			entity.getPersistentData().putString("转数", "五转");
			// Each attribute is guarded by hasAttribute, so a living entity without that attribute
			// keeps nothing for it, and a non-living entity gets only the persistent-data keys.
			// Mth.nextInt includes both ends, so this base health lands anywhere from 10000 to
			// 20000.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				(livingEntity.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(Mth.nextInt(RandomSource.create(), 10000, 20000));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				(livingEntity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(Mth.nextInt(RandomSource.create(), 600, 1000));
			// Movement speed is a fixed value, not a roll: 0.7 in the top two tiers, 0.6 and 0.4
			// in the next two, and left unset in the fallback tier.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).setBaseValue(0.7);
			// Knockback resistance is also fixed per tier, falling 0.9, 0.8, 0.5, 0.2 from the top
			// tier down, and is not set at all in the fallback tier.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				(livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE)).setBaseValue(0.9);
			{
				// The numeric tier written here is what the inventory step at the end compares
				// against 1 to 5; a value outside that set would leave every slot untouched.
				double _setval = 5;
				entity.getPersistentData().putDouble("野外蛊师转数", _setval);
			}
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				(livingEntity.getAttribute(Attributes.ARMOR)).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			{
				double _setval = 5;
				// In every branch "zhuanshu" receives the same number as "野外蛊师转数"; keep the two in
				// step if a tier value changes.
				entity.getPersistentData().putDouble("zhuanshu", _setval);
			}
		} else if (Math.random() <= 0.05) {
			entity.getPersistentData().putString("转数", "四转");
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				(livingEntity.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 5000));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				(livingEntity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(Mth.nextInt(RandomSource.create(), 300, 600));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).setBaseValue(0.7);
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				(livingEntity.getAttribute(Attributes.ARMOR)).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				(livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE)).setBaseValue(0.8);
			{
				double _setval = 4;
				entity.getPersistentData().putDouble("野外蛊师转数", _setval);
			}
			{
				double _setval = 4;
				entity.getPersistentData().putDouble("zhuanshu", _setval);
			}
		} else if (Math.random() <= 0.5) {
			entity.getPersistentData().putString("转数", "三转");
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				(livingEntity.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(Mth.nextInt(RandomSource.create(), 500, 600));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				(livingEntity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 180));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).setBaseValue(0.6);
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				(livingEntity.getAttribute(Attributes.ARMOR)).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				(livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE)).setBaseValue(0.5);
			{
				double _setval = 3;
				entity.getPersistentData().putDouble("野外蛊师转数", _setval);
			}
			{
				double _setval = 3;
				entity.getPersistentData().putDouble("zhuanshu", _setval);
			}
		} else if (Math.random() <= 0.7) {
			entity.getPersistentData().putString("转数", "二转");
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				(livingEntity.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				(livingEntity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				(livingEntity.getAttribute(Attributes.ARMOR)).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).setBaseValue(0.4);
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				(livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE)).setBaseValue(0.2);
			{
				double _setval = 2;
				entity.getPersistentData().putDouble("野外蛊师转数", _setval);
			}
			{
				double _setval = 2;
				entity.getPersistentData().putDouble("zhuanshu", _setval);
			}
		} else {
			entity.getPersistentData().putString("转数", "一转");
			// Attack damage and armor here both run 1 to 10 inclusive, the lowest ranges of the
			// five tiers.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				(livingEntity.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 30));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				(livingEntity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				(livingEntity.getAttribute(Attributes.ARMOR)).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			{
				double _setval = 1;
				entity.getPersistentData().putDouble("野外蛊师转数", _setval);
			}
			{
				double _setval = 1;
				entity.getPersistentData().putDouble("zhuanshu", _setval);
			}
		}
		// The stage is rolled independently of the tier with the same chained-draw pattern: 30%
		// here, then 0.7 × 0.3 = 21%, then 0.49 × 0.3 = 14.7%, and about 34.3% for the final else.
		// This chain writes only keys and changes no attribute.
		if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "巅峰");
			{
				double _setval = 4;
				// The numeric stage counts down from 4 in this first branch to 1 in the fallback,
				// following the order of the chain.
				entity.getPersistentData().putDouble("野外蛊师阶段", _setval);
			}
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "高阶");
			{
				double _setval = 3;
				entity.getPersistentData().putDouble("野外蛊师阶段", _setval);
			}
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "中阶");
			{
				double _setval = 2;
				entity.getPersistentData().putDouble("野外蛊师阶段", _setval);
			}
		} else {
			entity.getPersistentData().putString("阶段", "初阶");
			{
				double _setval = 1;
				entity.getPersistentData().putDouble("野外蛊师阶段", _setval);
			}
		}
		// LivingEntity.setHealth clamps to the current maximum health, so this huge number simply
		// fills health to the maximum the tier branch just set; it must stay after the max-health
		// setters, or it would clamp to the old maximum.
		if (entity instanceof LivingEntity livingEntity)
			livingEntity.setHealth((float) 1000000000);
		{
			// The cap is drawn from 100 to 1000 inclusive and depends on neither tier nor stage.
			double _setval = Mth.nextInt(RandomSource.create(), 100, 1000);
			entity.getPersistentData().putDouble("真元上限", _setval);
		}
		{
			// Reads the base value the tier branch just wrote, not the total with modifiers, and
			// stores 0 for a non-living entity or one lacking the attribute.
			double _setval = (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
					? _livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
					: 0);
			entity.getPersistentData().putDouble("生命值基值", _setval);
		}
		{
			// Same pattern as the health copy: the attack base value from the tier branch, or 0
			// when the entity has no such attribute.
			double _setval = (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
					? _livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
					: 0);
			entity.getPersistentData().putDouble("攻击力基值", _setval);
		}
		{
			// Copies the freshly written cap so the current amount starts full; moving this above
			// the cap write would read 0 from the missing key instead.
			double _setval = entity.getPersistentData().getDouble("真元上限");
			entity.getPersistentData().putDouble("真元", _setval);
		}
		// The name joins a fixed prefix, the tier string and the stage string, so it must come
		// after both chains have written their strings.
		entity.setCustomName(Component.literal("魔道" + entity.getPersistentData().getString("转数") + entity.getPersistentData().getString("阶段") + "蛊师"));
		// The stored tier is an exact small whole number, so comparing doubles with == is exact
		// here and only one of the five blocks below can match. Tier 1 fills slots 0 to 2, all
		// from yewaigushiguchong1.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 1) {
			// The item handler is looked up again for every slot; if the entity exposes none, or
			// only a non-modifiable one, that slot is skipped and nothing else changes.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// A random member of the item tag is picked with a new random source; if the tag
				// has no members, the empty Optional falls back to air, which gives an empty stack
				// and so clears the slot.
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				// The count is forced to 1 so each slot holds exactly one item, whatever the built
				// stack started with.
				_setstack.setCount(1);
				// setStackInSlot replaces whatever was in this slot; slots beyond the ones a tier
				// fills are left as they were.
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
		}
		// Tier 2 fills slots 0 to 3: slots 0 and 1 from yewaigushiguchong2, slots 2 and 3 from
		// yewaigushiguchong1.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 2) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// From this slot on the pool drops to the tag one tier lower; every tier from 2 up
				// follows the same split of two own-tier slots followed by lower-tier slots.
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
		}
		// Tier 3 fills slots 0 to 4: two from yewaigushiguchong3 and three from
		// yewaigushiguchong2.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 3) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
		}
		// Tier 4 fills slots 0 to 5: two from yewaigushiguchong4 and four from yewaigushiguchong3.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 4) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
		// Tier 5 also fills slots 0 to 5: two from yewaigushiguchong5 and four from
		// yewaigushiguchong4; this is the last block, so the method ends after it.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 5) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
	}
}
