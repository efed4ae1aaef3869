/*
 * Runs one step of a timed refinement, using per-player attachment data, a scoreboard objective
 * used as a flag, and the slots of the player's open MenuAccessor menu. While LianGu is set, each
 * call renews a short hidden effect and counts up lg_ke. When GuFang is 143, lg_ke reaching 30
 * turns into one point of LianGuJinDu. Between 50 and 70 points the code checks slots 3–7 for
 * exact materials, consumes them, copies enchanted ones into slots 13–17 and raises the flag;
 * reaching 70 without the flag ends the run with a penalty. At 100 the run ends, and a random roll
 * either delivers the product to slot 9 or applies the same penalty and hands back slots 10–17.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members: execute is the sole entry point, and the two private helpers read the
 * flag score and slot counts for it.
 */
public class JiuxingguwanchengProcedure {
	/**
	 * Each step reads the attachment again with getData before it writes, so later checks in the
	 * same call see earlier updates. For example, the 100 check further down sees the point added
	 * just above it, and the run ends in the same call that reaches 100.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0 and no ambient or particle display. It is
			// reapplied on every call while LianGu holds, so it stays active only while calls keep
			// coming. The client-side guard covers just this effect; the variable updates below
			// run on either side.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter grows on every call while LianGu is true, even when GuFang is not
				// 143. In that case lg_ke keeps rising and nothing else in this method changes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// GuFang is compared as a double against the int 143, so only an exact value enables
			// the progress, material and outcome logic below.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 143) {
				// Progress advances by one step every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting to 0 restarts the count for the next point. For example, lg_ke
						// of 30 gives 30 / 20 = 1.5, which passes the test, becomes 0, and adds
						// one to LianGuJinDu.
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because LianGuJinDu starts at 0 and only moves in whole
				// steps of 1.0. A value of 99 plus one step gives exactly 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// These three resets end the run before the outcome is decided and apply
						// whatever the flag holds. If the flag is not 1, they are all that happens
						// at 100: no product and no penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll and the outcome need the flag set to 1 by the material step between
					// 50 and 70.
					if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1) {
						// Math.random returns a value in [0, 1). The chance is 0.7 plus 0.001 per
						// point of liupai_liandao plus 0.01 per point of LianGuChengGongLv. For
						// example, 30 and 5 give 0.7 + 0.03 + 0.05 = 0.78. Any total of 1 or more
						// always succeeds.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.JIUXINGGU.get())
											.copy();
									// Exactly one product item is made per successful run.
									_setstack.setCount(1);
									if (menu.getSlots().get(9).getItem().isEmpty())
										menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								}
								// broadcastChanges sends the changed slot contents to the client
								// so the screen matches the server.
								player.containerMenu.broadcastChanges();
							}
							// The chat message in this branch is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// The objective is created as a dummy integer objective if it is
								// missing, and the flag is then put back to 0 so the next run has
								// to supply materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
											Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are emptied without being returned, so any
							// stacks kept there during the material step are used up.
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(10).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(11).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(12).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(13).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(14).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(15).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(16).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(17).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each kept stack is copied, given the count read by
								// getAmountInGUISlot, and handed to the player. These hand-backs
								// must come before the clears below, or the copies would be taken
								// from already empty slots.
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(10).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(11).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(12).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(13).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(14).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(15).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(16).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(17).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player,
										_setstack);
							}
							// Only after all eight stacks have been returned are slots 10–17
							// emptied, one slot and one broadcast at a time.
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(10).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(11).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(12).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(13).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(14).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(15).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(16).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									menu.getSlots().get(17).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							// The damage scales with zhuanshu. For example, zhuanshu 2 deals 2 *
							// 10 = 20 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 2, hunpo becomes 80 no
								// matter what it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
											Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								}
								// Clearing the flag after a failed roll matches the success path,
								// so every run that ends at 100 leaves the flag at 0.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress the exact materials in slots 3-7 are consumed;
				// enchanted ones are kept in slots 13-17
				if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1)) {
					// The ternary ?1:0 compared with 1 is just the boolean condition. Every slot
					// must hold the exact item in the exact count: slot 3 with 51 items, or slot 5
					// with 9, fails the whole check. Each slot read falls back to ItemStack.EMPTY
					// when the entity is not a player with this menu, so the check can never pass
					// for such an entity.
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
											? menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50)
							&& ((entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
											? menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
									&& getAmountInGUISlot(entity, 4) == 1)
							&& ((entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
											? menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.XINGXINGSHI.get()
									&& getAmountInGUISlot(entity, 5) == 10)
							&& ((entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
											? menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
											.getItem() == Items.GLOWSTONE_DUST
									&& getAmountInGUISlot(entity, 6) == 10)
							&& ((entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
											? menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 7) == 50))
							? 1
							: 0) == 1) {
						{
							// The flag is raised first. Later calls in the 50–70 window then skip
							// this whole block, so the materials are consumed once, and the 70
							// check further down already sees the flag in this same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
										Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 3 counts as kept if it has a nonzero level of either of
						// the two named enchantments. The lookup goes through the world's
						// enchantment registry with the given resource keys.
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
										? menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								// The names player2 and menu2 are needed because player and menu
								// are already bound by the enclosing condition.
								ItemStack _setstack = (entity instanceof Player player2
										&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
												? menu2.getSlots().get(3).getItem()
												: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								// The copy, with its full count, replaces whatever slot 13 held.
								// Each of slots 3–7 maps to the slot ten above it: 3→13, 4→14,
								// 5→15, 6→16, 7→17.
								menu.getSlots().get(13).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
										? menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = (entity instanceof Player player2
										&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
												? menu2.getSlots().get(4).getItem()
												: ItemStack.EMPTY)
										.copy();
								// Slot 4 is kept in slot 14 under the same enchantment rule.
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menu.getSlots().get(14).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
										? menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(5).getItem()
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = (entity instanceof Player player2
										&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
												? menu2.getSlots().get(5).getItem()
												: ItemStack.EMPTY)
										.copy();
								// Slot 5 is kept in slot 15 under the same enchantment rule.
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menu.getSlots().get(15).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
										? menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = (entity instanceof Player player2
										&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
												? menu2.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
										.copy();
								// Slot 6 is kept in slot 16 under the same enchantment rule.
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menu.getSlots().get(16).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
										? menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(7).getItem()
												: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = (entity instanceof Player player2
										&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
												? menu2.getSlots().get(7).getItem()
												: ItemStack.EMPTY)
										.copy();
								// Slot 7 is kept in slot 17 under the same enchantment rule.
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menu.getSlots().get(17).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						// The input slots 3–7 are emptied only after the kept copies have been
						// taken, and they are emptied whether or not anything was kept. The
						// materials are therefore always consumed once the check passes.
						if (entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								menu.getSlots().get(3).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								menu.getSlots().get(4).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								menu.getSlots().get(5).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								menu.getSlots().get(6).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								menu.getSlots().get(7).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching 70 without the mid-refinement materials fails the refinement
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70)) {
					// Only this path checks the flag at 70. If the flag is 1, reaching 70 changes
					// nothing and progress goes on toward 100.
					if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1)) {
						// This applies the same penalty as a failed roll at 100, and likewise the
						// stacks kept in slots 10–17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
						// Each of slots 10–17 is copied as it stands, handed to the player and
						// then emptied, so the return happens before the clear for every slot. A
						// single broadcast follows the loop.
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
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
										Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
							}
							// The flag is put back to 0, creating the objective first if it does
							// not exist.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// The same three resets used at 100 end the run here, so LianGu turns
							// false and later calls do nothing until it is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.GuFang = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the score of the entity's scoreboard name for the named objective, or 0 when that
	 * objective does not exist. A holder with no entry yet also reads as 0, because
	 * getOrCreatePlayerScore creates the entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
					scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player or the open menu is of another type, and it does not check
	 * the index against the slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
