/*
 * Runs one step of a timed crafting run whose state lives in the entity's PLAYER_VARIABLES
 * attachment; for GuFang 537 it also checks two mid-run material insertions in an open menu, then
 * settles the result when progress reaches 100. Each call renews a short hidden effect and bumps
 * lg_ke; once lg_ke over 20 reaches 1.5, lg_ke resets and LianGuJinDu rises by one. Slots 0 to 7
 * take the inserted materials, slot 9 receives the product, and slots 10 to 17 hold enchanted
 * inputs kept from the first insertion. The objectives "中途加材料1" and "中途加材料2" record whether each
 * insertion was made. Missing an insertion window at 40 or 70, or losing the final roll, damages
 * the entity, resets hunpo from zuida_hunpo, returns slots 10 to 17 and clears the run flags.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static logic with no instance state, so each call reads everything it needs from the
 * entity's attached variables, the level scoreboard and the player's open menu.
 */
public class JiangRuGuGuGuFang2Procedure {
	/**
	 * Advances the run by one step and is meant to be called repeatedly, because every threshold
	 * below counts calls through lg_ke and LianGuJinDu. world supplies the damage-type holder and
	 * the enchantment registry. Any Entity is accepted, but slot work only happens for a Player
	 * whose open container implements MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no attachment or scoreboard name to read, so the call does nothing.
		if (entity == null)
			return;
		// LianGu switches the whole run on; every reset path below sets it false, which stops all
		// counting until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with the ambient and visible flags both
			// false, so it persists only while calls keep renewing it; it is added only on the
			// logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The write block re-reads the attachment for the current value and marks it for
				// sync after the change, the same pattern every variable update in this method
				// follows.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls while LianGu is set, whatever the value of GuFang; it returns
				// to zero only when it turns into a point of progress below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;

				_vars.markSyncDirty();
			}
			// All further steps apply only when GuFang equals 537; with any other value the call
			// ends after the effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 537) {
				// When lg_ke divided by 20 reaches 1.5, lg_ke resets and LianGuJinDu gains exactly
				// one. Because this method raises progress only in single steps, it passes through
				// 40, 70 and 100 one at a time, which the equality checks below rely on.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;

						_vars.markSyncDirty();
					}
				}
				// The completion check runs before the insertion and penalty checks. It zeroes
				// LianGuJinDu and clears GuFang and LianGu first, so the checks at 40 and 70
				// cannot fire in the same call, and the next call stops at the LianGu test.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;

						_vars.markSyncDirty();
					}
					// The roll happens only when both insertion scores are 1. If either is not,
					// the state above is still cleared, but no item is made, no damage is dealt
					// and slots 10 to 17 keep their contents.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance is 0.2, plus 0.00025 per liupai_liandao point, plus 0.01 per
						// LianGuChengGongLv point. For example, 400 and 10 give 0.2 + 0.1 + 0.1 =
						// 0.4. A sum of 1 or more always passes, since Math.random returns values
						// below 1.
						if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack setstack = new ItemStack(VeldeniaModItems.JIANG_RU_GU_GU.get()).copy();
									setstack.setCount(1);
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, setstack);
									// Sends the changed slot contents to the client, so the
									// product shows up in the open screen right away.
									_player.containerMenu.broadcastChanges();
								}
							}
							// Passing false puts the literal in chat rather than on the action
							// bar, and only the server side sends it.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each win adds 20 liupai_liandao, which at 0.00025 per point
								// raises the chance of later rolls by 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;

								_vars.markSyncDirty();
							}
							{
								// Both insertion scores go back to 0, so the next run has to make
								// both insertions again. The objective is created first if the
								// scoreboard does not have it yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On a win, the stacks kept in slots 10 to 17 are consumed: they
								// are emptied without being given back.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On a loss, each of slots 10 to 17 is copied with its current count
							// and given to the player, and only afterwards are all eight emptied.
							// Emptying them first would leave nothing to return.
							if (entity instanceof Player _player) {
								{
									// When the entity is a player without a MenuAccessor menu,
									// this falls back to an empty stack.
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY)
											.copy();
									// The count comes from getAmountInGUISlot, which reads the
									// same slot, so the copy matches the live stack size.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							if (entity instanceof Player _player) {
								{
									ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage on a lost roll is zhuanshu times 1000, a hundred times the
							// penalty for a missed insertion; with zhuanshu 3 it deals 3000
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo minus
								// zhuanshu times 10, whatever it held before. For example, 100 and
								// 3 give 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;

								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The first insertion is considered only while score "中途加材料1" is not 1, so it can
				// succeed at most once until that score is reset.
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// The window is LianGuJinDu 20 to 40 inclusive. Slots 0 to 2 must be empty,
					// slot 3 must hold exactly 64 NILVHUA, slots 4 and 7 exactly 5 SHIQUZHIZHONG
					// each, and slots 5 and 6 exactly one LIU_SHUI_GU each. Any other count fails,
					// because every test uses ==.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem() && getAmountInGUISlot(entity, 3) == 64
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get() && getAmountInGUISlot(entity, 4) == 5
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIU_SHUI_GU.get() && getAmountInGUISlot(entity, 5) == 1
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIU_SHUI_GU.get() && getAmountInGUISlot(entity, 6) == 1
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get() && getAmountInGUISlot(entity, 7) == 5) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The score is set here, before the check at 40 later in the same
							// call, so an insertion made exactly at 40 still avoids that penalty.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A slot 3 stack carrying the ben_ming_gu or the lian_gu_shi_bao_liu
						// enchantment at any non-zero level is copied to slot 13, so it survives
						// the clearing of slots 0 to 7. getOrThrow throws if either enchantment
						// key is not in the registry.
						if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							// The kept copy carries the full count of its source slot, for example
							// all 64 NILVHUA.
							setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(setstack);
							_player.containerMenu.broadcastChanges();
						}
						// The same enchantment test applies to slots 4 through 7. Each input slot
						// n maps to slot n + 10, so 4 goes to 14 and 7 goes to 17.
						if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							// All eight input slots are emptied, whether or not their stacks were
							// kept, so unenchanted inputs are used up by the insertion.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// The second insertion is tracked by score "中途加材料2" in the same way as the first.
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// The window is LianGuJinDu 50 to 70 inclusive. Slots 0, 1 and 2 need exactly
					// 64 each of SHIKEJUN, ZHOUHUICAO and ZHOUWENHUA, and slots 3 to 7 must be
					// empty. Nothing is kept from this insertion; the inputs are simply cleared.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem() && getAmountInGUISlot(entity, 0) == 64
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem() && getAmountInGUISlot(entity, 1) == 64
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem() && getAmountInGUISlot(entity, 2) == 64
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
							&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The score is set before the check at 70 below, so an insertion made
							// exactly at 70 still avoids the penalty.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 40 with the first score not yet 1 means the window from 20 to 40 closed
				// without the insertion, and this block ends the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// The missed-insertion penalty is zhuanshu times 10, for example 30 damage for
					// zhuanshu 3, against 1000 times zhuanshu for a lost roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;

						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10 to 17 is copied, given to the player and then emptied, so
					// nothing held there is lost when the run ends.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing these three values stops the run; the next call returns at the
						// LianGu test, and a new run has to set them again.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;

						_vars.markSyncDirty();
					}
				}
				// This is the same penalty path for the second window, which closes at 70 without
				// its insertion. Here slots 10 to 17 can still hold the enchanted stacks kept by
				// the first insertion, and the loop gives them back.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;

						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;

						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the score for the entity's
	 * scoreboard name, and getOrCreatePlayerScore adds an entry if there is none, so a read alone
	 * can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given menu slot. It returns 0 when the entity is not a player
	 * or its open menu is not a MenuAccessor, and also when the slot yields a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
